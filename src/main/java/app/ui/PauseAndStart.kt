package app.ui

import androidx.compose.foundation.pager.PagerState
import app.launcher4.HomeScreenEditor

/**
 * Removes home page [interval] of [count] through the editor, which hands [onTabRemoved] the
 * removed page's index among the widget pages, and moves the pager as the editor moves the current
 * page. The last page stays, and an index outside the pages is ignored (as RemoveWidgetPageAction).
 */
suspend fun pauseAndStart(
    count: Int,
    interval: Int,
    connection: PagerState,
    session: HomeScreenEditor,
    onTabRemoved: suspend (Int) -> Unit,
) {
    if (count <= 1 || interval !in 0..<count) return
    session.removeItemAt(interval, onTabRemoved)
    // The removed page falls back to the first; later pages move down by one.
    val current = connection.currentPage
    if (interval == current) connection.scrollToPage(0) else if (interval < current) connection.scrollToPage(current - 1)
}
