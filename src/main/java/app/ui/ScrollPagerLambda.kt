/*
 * Turns a numeric kind into a pager move: an animated step one page back or forward, or, for other
 * kinds, an empty scroll that takes the pager's scroll lock and so cancels any animation of equal
 * or lower priority.
 */
package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState as AnimationState

private suspend fun scrollPager(
    kind: Int,
    pagerState: AnimationState,
) {
    when (kind) {
        0 -> pagerState.animateScrollToPage(pagerState.currentPage - 1)
        1 -> pagerState.animateScrollToPage(pagerState.currentPage - 1)
        2 -> pagerState.animateScrollToPage(pagerState.currentPage + 1)
        // Kinds 3 and 4 move only when the neighbouring page exists; for example, kind 3 on page 0
        // does nothing.
        3 -> if (pagerState.currentPage - 1 >= 0) pagerState.animateScrollToPage(pagerState.currentPage - 1)
        4 -> if (pagerState.currentPage + 1 < pagerState.pageCount) pagerState.animateScrollToPage(pagerState.currentPage + 1)
        else -> pagerState.scroll(MutatePriority.Default) {}
    }
}
