package app.ui

import androidx.compose.foundation.MutatePriority
import app.animation.AnimationState

private suspend fun scrollPager(
    kind: Int,
    pagerState: AnimationState,
) {
    when (kind) {
        0 -> pagerState.animateToPage(pagerState.currentPage - 1)
        1 -> pagerState.animateToPage(pagerState.currentPage - 1)
        2 -> pagerState.animateToPage(pagerState.currentPage + 1)
        // Only kinds 3 and 4 check that the target page stays within 0 until pageCount; other
        // kinds run an empty scroll block.
        3 -> if (pagerState.currentPage - 1 >= 0) pagerState.animateToPage(pagerState.currentPage - 1)
        4 -> if (pagerState.currentPage + 1 < pagerState.pageCount) pagerState.animateToPage(pagerState.currentPage + 1)
        else -> pagerState.scroll(MutatePriority.Default) {}
    }
}
