/*
 * Holds two suspend helpers. One starts artwork loading once a size is known. The other waits two
 * frames, then moves focus to a keyed item or to a fallback.
 */
package app.library5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.IntSize
import app.animation3.ItemCallback
import app.obsanix.BelneRiaCoroutine

internal object FocusRequestCoroutine {

    suspend fun loadArtworkIfReady(
        enabled: Boolean,
        loader: ArtworkLoader,
        list: List<*>,
        callback: ItemCallback,
        key: Any?,
        sizeState: MutableState<IntSize?>,
        decoder: HeldArtDecoder
    ) {
        val size = sizeState.value
        // Nothing is loaded until sizeState holds a size; the measured size goes into the
        // transform passed to the loader.
        if (enabled && size != null) {
            val transform = BelneRiaCoroutine(decoder, size, null, 18)
            loader.loadArtwork(list, callback, key, transform)
        }
    }

    suspend fun requestFocusAfterFrames(
        key: String?,
        enabled: Boolean,
        controller: FocusController,
        fallback: FocusRequester?,
        onFocus: () -> Unit
    ) {
        if (key == null || !enabled) {
            return
        }

        withFrameNanos { }
        withFrameNanos { }
        val items = controller.items.value
        val containsKey = items.contains(key)
        // If the key is among the controller's items, it also becomes the selected key, so a later
        // applyTo moves focus down onto it. Otherwise the fallback is used and the selection is
        // left unchanged.
        val requester = if (containsKey) {
            controller.requesterFor(key).also {
                controller.selectedKey.value = key
            }
        } else {
            fallback
        }
        if (requester != null) {
            runCatching { requester.requestFocus() }
        }
        // Runs even when no requester was found or requestFocus failed.
        onFocus()
    }
}
