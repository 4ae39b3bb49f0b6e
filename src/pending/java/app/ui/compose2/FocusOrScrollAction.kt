package app.ui.compose2

import app.ixtelor.theme.JarnMotion
import app.refresh.indicator.FrameAnimator
import app.settings.ComposeModifierHolder

/**
 * Moves focus to the held requester when [mapSets] allows it and the scroll offset is zero;
 * otherwise scrolls back by [watchingVideo].
 */
class FocusOrScrollAction(
    private val mapSets: BannerContent,
    private val previewCommand: ComposeModifierHolder,
    private val setRows: FocusHolder,
    private val cacheEntry: FrameAnimator,
    private val watchingVideo: Float,
    private val animateClip: JarnMotion
) : Function0<Unit> {
    override fun invoke() {
        // Focus is requested only at offset zero; at any other offset this scrolls back instead.
        if (mapSets.hasAudio() && previewCommand.offsetState.intValue == 0) {
            // A throwing focus request is swallowed, so invoke never fails.
            runCatching { setRows.focusRequester.requestFocus() }
        } else {
            cacheEntry.applyDelta(-watchingVideo, animateClip)
        }
    }
}
