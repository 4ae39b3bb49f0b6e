/*
 * Fills bitmapState with the cover for key once it is visible, checking the shared CoverCache
 * first and remembering failed loads so they are not attempted again; while not visible, it trims
 * the bitmap cache down to this key alone.
 */
package app.library5

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BitmapLoadCoroutine(
    private val key: LibraryCoverWallKey,
    private val scope: CoroutineScope,
    private val appContext: Context,
    private val bitmapState: MutableState<ImageBitmap?>,
) {
    suspend operator fun invoke(visibleNow: Boolean) {
        if (!visibleNow) {
            // Not visible: evict every cached cover except this one.
            for (stale in CoverCache.bitmapCache.snapshot().keys) {
                if (stale != key) CoverCache.bitmapCache.remove(stale)
            }
            return
        }
        val targetKey = key
        CoverCache.bitmapCache[targetKey]?.let {
            bitmapState.value = it
            return
        }
        // A key that already failed to load is not retried.
        if (CoverCache.smallCache[targetKey] == true) {
            bitmapState.value = null
            return
        }
        // If this coroutine is cancelled during the wait, loadBitmap is never called.
        delay(150)
        val loaded = loadBitmap(appContext, targetKey)
        // Only successful loads enter bitmapCache.
        if (loaded == null) CoverCache.smallCache[targetKey] = true else CoverCache.bitmapCache.put(targetKey, loaded)
        bitmapState.value = loaded
    }
}
