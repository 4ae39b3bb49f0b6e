/*
 * Scrolls to one row above the current item, pulled further up by how far numericGameId exceeds
 * the items left after it.
 */
package app.library5

import androidx.compose.foundation.lazy.LazyListState
import ui.frontend.scrollToIndex

suspend fun scrollTarget(items: LazyListState, gameIds: List<String>, currentIndex: Int, numericGameId: Int, nextFocus: Boolean) {
    val overflow = numericGameId - (gameIds.lastIndex - currentIndex)
    // With 10 ids, currentIndex 7 and numericGameId 4, overflow is 2 and the target is 4;
    // currentIndex 0 gives -1, which is clamped to 0.
    val target = (currentIndex - 1 - overflow.coerceAtLeast(0)).coerceIn(0, maxOf(0, currentIndex))
    scrollToIndex(items, target, nextFocus)
}
