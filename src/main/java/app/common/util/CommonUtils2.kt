package app.common.util

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import haptics.hapticClickable

/** Modifier helpers shared by the option grids. */
object CommonUtils2 {

    /** Makes [modifier] clickable: each click gives haptic feedback through [haptic], then runs [action]. */
    fun withHapticFeedback(modifier: Modifier, haptic: HapticFeedback, action: () -> Unit): Modifier =
        modifier.hapticClickable(haptic, action)

    /**
     * Where [page] stands from the pager's scroll position, in pages: 0 for the settled current page,
     * negative for the pages after it and positive for those before it, moving by the current page's
     * offset fraction while a swipe is under way.
     */
    @JvmStatic
    fun getOffset(state: PagerState, page: Int): Float = (state.currentPage - page) + state.currentPageOffsetFraction
}
