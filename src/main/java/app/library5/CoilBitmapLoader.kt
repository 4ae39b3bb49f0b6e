/*
 * Loads an image through Coil at a size packed into one Long and returns it as a Compose
 * ImageBitmap. It returns null when the load fails or the drawable is not a BitmapDrawable.
 */
package app.library5

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil.Coil
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale

/**
 * [BitmapLoader] backed by Coil.
 */
internal class CoilBitmapLoader : BitmapLoader {
    /**
     * Must be assigned before loadBitmap runs, or reading it throws.
     */
    lateinit var context: Context

    override suspend fun loadBitmap(encodedSize: Long, url: String): ImageBitmap? {
        // Width and height are packed into the high and low 32 bits.
        val width = (encodedSize shr 32).toInt()
        // For example, 0x00000190_0000012C gives width 400 and height 300.
        val height = (encodedSize and 0xFFFFFFFFL).toInt()
        val request = buildImageRequest(context, url)
            .size(width, height)
            .precision(Precision.INEXACT)
            .scale(Scale.FILL)
            .build()
        // A failed load is not a SuccessResult, so the safe cast yields null here.
        val drawable = Coil.imageLoader(context).execute(request)
            .let { it as? SuccessResult }
            ?.drawable
        return (drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
    }
}
