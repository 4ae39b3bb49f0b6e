package ui.themeshare

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A frame of the video at [url] (a file path, or an http(s) address), taken at [timeMs] on the IO
 * dispatcher; null when the video cannot be read or has no frame there.
 */
suspend fun videoThumbnailRest(url: String, timeMs: Long): Bitmap? = withContext(Dispatchers.IO) {
    val retriever = MediaMetadataRetriever()
    try {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            retriever.setDataSource(url, emptyMap())
        } else {
            retriever.setDataSource(url)
        }
        retriever.getFrameAtTime(timeMs * 1000)
    } catch (e: Exception) {
        null
    } finally {
        retriever.release()
    }
}
