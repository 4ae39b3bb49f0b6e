/*
 * Gives the pixel size of a piece of art by key to Compose, reading a shared cache first and
 * otherwise a size produced in the background. It also turns a size into a bounded aspect ratio.
 */
package app.library5

import android.util.LruCache
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

object NowArtBounds {
    /**
     * Shared by all callers and capped at 128 entries; the least recently used entries are evicted
     * first.
     */
    val sizeCache = LruCache<String, IntSize>(128)

    fun aspectRatioOf(size: IntSize?): Float {
        if (size != null) {
            // A zero or negative side falls back to 0.8. Other sizes are clamped, so 1920x1080
            // gives 1.78, which becomes 1.6.
            if ((size.width > 0) && (size.height > 0)) {
                return ((size.width.toFloat() / size.height.toFloat())
                        .coerceIn(minimumValue = 0.6f, maximumValue = 1.6f))
            }
        }
        return (0.8f)
    }

    @Composable
    fun rememberNowArtBounds(artKey: String?, canLoad: Boolean = rememberJarnArtCanLoad()): IntSize? {
        val context = LocalContext.current
        val applicationContext = context.applicationContext
        // Rebuilt when the key, the load flag or the application context changes. The producer is
        // also a key of produceState, so production restarts with it.
        val producer = remember(artKey, canLoad, applicationContext) {
            HomeEffectCoroutine(artKey, canLoad, applicationContext, null, 17)
        }
        val produced = produceState<Pair<String, IntSize>?>(
            null,
            artKey,
            canLoad,
            producer
        )

        return if ((artKey != null)) {
            NowArtBounds.sizeCache.get(artKey) ?: run {
                val value = produced.value

                // Only use a produced size that belongs to the requested key
                if ((value != null) && (value.first == artKey)) {
                    value.second
                } else {
                    null
                }
            }
        } else null
    }

}
