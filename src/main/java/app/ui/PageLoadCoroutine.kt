/*
 * Suspends while calling one of two LazyListState methods at a page index: variant 0 takes the
 * first, any other value the second.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Runs one of two suspending calls on the list state at [pageIndex], picked by [variant].
 */
suspend fun PageLoadCoroutine(variant: Int, cache: LazyListState, pageIndex: Int) {
    when (variant) {
        0 -> {
            cache.scrollToItem(pageIndex)
        }
        else -> {
            cache.animateScrollToItem(pageIndex)
        }
    }
}
