/*
 * Reads only an image file's bounds, ignoring decode errors, and accepts it when both sides are
 * positive and width divided by height is within 0.05 of one.
 */
package app.settings2

import android.graphics.BitmapFactory
import kotlin.math.abs

/** Only near-square images count as per-tile art. */
public fun isTileFile(file: String): Boolean {
    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    runCatching { BitmapFactory.decodeFile(file, opts) }
    val w = opts.outWidth
    val h = opts.outHeight
    return w > 0 && h > 0 && abs(w.toFloat() / h - 1f) <= 0.05f
}
