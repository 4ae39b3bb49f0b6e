/*
 * Picks a representative colour from an image file. It keeps only the mostly opaque pixels and
 * prefers the dark ones. It then averages the most common coarse RGB bucket, and darkens the
 * result when dark pixels are scarce.
 */
package app.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.theme.relativeLuminance
import java.io.File

class DominantColorExtractor : (File) -> Color? {

    override fun invoke(media: File): Color? {
        // A file that cannot be read or decoded yields no colour.
        val pixels = runCatching {
            ImageProbe.downsampledPixels(media)
        }.getOrNull() ?: return null
        // Alpha is the top byte of each pixel, and a value of 128 or more counts as opaque.
        val opaquePixels = pixels.filterTo(ArrayList()) { it ushr 24 >= 128 }
        if (opaquePixels.isEmpty()) return null

        val darkPixels = opaquePixels.filterTo(ArrayList()) { relativeLuminance(Color(it)) <= 0.12 }
        // Dark pixels (luminance at most 0.12) are used alone when they make up at least 10% of
        // the opaque pixels. For example, with 150 opaque pixels, 15 dark ones are enough.
        val legible = if (darkPixels.size >= opaquePixels.size * 0.1f) darkPixels else opaquePixels

        // Buckets pixels by the top 4 bits of each RGB channel.
        val bucketed = legible.groupBy { px ->
            val r = ((px ushr 16) and 0xff) ushr 4
            val g = ((px ushr 8) and 0xff) ushr 4
            val b = (px and 0xff) ushr 4
            (r shl 8) or (g shl 4) or b
        }
        // The legible list is never empty here, so maxBy cannot throw. If two buckets tie, maxBy
        // keeps the first one.
        val dominant = bucketed.values.maxBy { it.size }
        val base = Color(
            red = average(16, dominant),
            green = average(8, dominant),
            blue = average(0, dominant),
        )
        // When dark pixels are too few, the base colour is blended 80% toward black.
        return if (darkPixels.size >= opaquePixels.size * 0.1f) {
            base
        } else {
            lerp(start = base, stop = Color.Black, fraction = 0.8f)
        }
    }
}
