/*
 * Scrolls a lazy list to an item: case index 0 jumps there at once, and any other value animates
 * the scroll; both suspend until done.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ReloadRomJob(
    private val caseIndex: Int,
    private val repository: LazyListState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> repository.scrollToItem(index)
            else -> repository.animateScrollToItem(index)
        }
    }
}
