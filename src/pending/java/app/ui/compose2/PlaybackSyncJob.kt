/*
 * Three suspend routines, each run by a caller when its inputs change. runSync debounces a preview
 * request, then uses the PreviewTracker's lastUrl and active fields to choose between no change,
 * stopping or starting a preview, and drives the AudioPlayer unless MainActivity.playbackBlocked
 * is set. runFocus and runAppGrid each wait one frame before acting and skip their work while the
 * overlay is visible, although runFocus still proceeds while navigation is active.
 */
package app.ui.compose2

import app.actions.PlaybackController
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import audio.AudioPlayer
import brian.home.MainActivity
import kotlinx.coroutines.delay
import navigation.NavigationState
import app.overlay.OverlayState
import playback.NoPreviewChange
import playback.PreviewRequest
import playback.StartPreview
import playback.StopPreview
import tracking.PreviewTracker

class PlaybackSyncJob {

    public suspend fun runSync(
        tracker: PreviewTracker,
        controller: PlaybackController,
        request: PreviewRequest
    ) {
        val url = request.url
        val enabled = request.enabled
        val playingUrl = request.playingUrl
        val longDelay = request.longDelay
        if (url != null && enabled) {
            // The debounce applies only to an enabled request with a url; if the coroutine is
            // cancelled during delay, the tracker is left unchanged.
            delay(if (longDelay) 450L else 200L)
        }

        // Decide whether the preview should stay as it is, stop, or start for the new url.
        val action = if (url != null && url == playingUrl) {
            // A url that is already playing is recorded as the last one, and any active preview is
            // stopped. Example: url and playingUrl both set to the same value with active true
            // gives active false and StopPreview.
            tracker.lastUrl = url
            if (!tracker.active) {
                NoPreviewChange
            } else {
                tracker.active = false
                StopPreview
            }
        } else if (!enabled) {
            if (!tracker.active) {
                NoPreviewChange
            } else {
                tracker.active = false
                StopPreview
            }
        } else if (url != null) {
            // Repeating the last previewed url changes nothing, so the same preview does not
            // restart.
            if (url == tracker.lastUrl) {
                NoPreviewChange
            } else {
                tracker.lastUrl = url
                tracker.active = true
                StartPreview(url)
            }
        } else {
            // Clearing lastUrl lets a later request for the same url start its preview again.
            tracker.lastUrl = null
            if (!tracker.active) {
                NoPreviewChange
            } else {
                tracker.active = false
                StopPreview
            }
        }

        when (action) {
            NoPreviewChange -> return
            StopPreview -> {
                // The tracker has already been updated at this point, so a stop skipped while
                // playback is blocked is not retried.
                if (!MainActivity.playbackBlocked) {
                    (controller.player.get() as AudioPlayer).stop()
                }
                return
            }
            is StartPreview -> {
                // When resolve returns null, nothing plays, but the tracker still marks the
                // preview as active for this url.
                val resolved = controller.resolve(action.url)
                if (resolved != null && !MainActivity.playbackBlocked) {
                    (controller.player.get() as AudioPlayer).play(resolved)
                }
            }
        }
    }

    public suspend fun runFocus(
        focusedComposable: String?,
        hasFocus: Boolean,
        shouldFocus: Boolean,
        navigation: NavigationState,
        overlay: OverlayState,
        requesterFor: (String) -> FocusRequester
    ) {
        // Returns when there is nothing to focus, focus is already held, or focusing is not
        // wanted.
        if (focusedComposable == null || hasFocus || !shouldFocus) return

        // Wait for the next frame before requesting focus.
        withFrameNanos { }

        if (navigation.isActive() || !overlay.isVisible()) {
            // Any exception thrown by the lookup or by requestFocus is discarded.
            runCatching {
                requesterFor(focusedComposable).requestFocus()
            }
        }
    }

    public suspend fun runAppGrid(
        enabled: Boolean,
        overlay: OverlayState,
        viewModel: GridViewModel,
        items: List<*>,
        bypassFrozenState: Boolean,
        sortOrder: GridSortOrder,
        displayedFolders: State<*>
    ) {
        if (!enabled) return

        withFrameNanos { }

        // The folders are read after the frame wait, so the update uses their value at that
        // moment.
        if (!overlay.isVisible()) {
            val folders = displayedFolders.value as List<*>
            viewModel.updateItems(items, folders, bypassFrozenState, sortKey(sortOrder))
        }
    }
}
