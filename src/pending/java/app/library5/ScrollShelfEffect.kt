/*
 * Coroutine body that moves the pager to the offset where the last window of items begins, waits a
 * frame, then hands onScroll a job that steps and refocuses for item.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.runtime.withFrameNanos
import app.refresh.indicator.ColorTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.lazy.Dimensions
import app.ixtelor.theme.JarnMotion

class ScrollShelfEffect(
    private val content: Lane,
    private val pageCount: Int,
    private val visibleCount: Int,
    private val motion: JarnMotion,
    private val pagerState: Dimensions,
    private val onScroll: PendingAction,
    private val shelfState: ColorTheme,
    private val pageStack: FocusHolder,
    private val item: LibraryGame,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val itemCount = content.games.size
        val lastPage = pageCount - 1
        // Never scroll past the point where the last visible window of items starts.
        val maxOffset = maxOf(0, minOf(lastPage, itemCount - (if (visibleCount < 1) 1 else visibleCount)))
        if (motion.reduced) pagerState.snapToPage(maxOffset) else pagerState.animateToPage(maxOffset)
        // Suspends until the next frame before onScroll receives the follow-up.
        withFrameNanos { }
        onScroll.runOrDefer {
            scope.launch {
                shelfState.stepPage(item)
                pageStack.afterScroll(item)
            }
        }
    }
}
