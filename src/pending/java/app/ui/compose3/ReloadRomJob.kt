package app.ui.compose3

import app.grid.DragState
import kotlinx.coroutines.CoroutineScope

class ReloadRomJob(
    private val caseIndex: Int,
    private val repository: DragState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Case 0 calls scrollToItem; any other caseIndex calls animateScrollToItem.
        when (caseIndex) {
            0 -> repository.scrollToItem(index)
            else -> repository.animateScrollToItem(index)
        }
    }
}
