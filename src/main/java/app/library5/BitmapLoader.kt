package app.library5

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Loads the bitmap at [url] at the size packed into [encodedSize] (width in the high 32 bits,
 * height in the low 32), or null when it can't be loaded.
 */
interface BitmapLoader {
    suspend fun loadBitmap(encodedSize: Long, url: String): ImageBitmap?
}
