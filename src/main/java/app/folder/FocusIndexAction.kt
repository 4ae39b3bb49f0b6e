/*
 * A callable that scrolls the grid to the item at baseIndex plus offset and asks that item's
 * requester for focus, or runs onFallback when that index is past the list's end.
 */
package app.folder

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FocusIndexAction(
    private val scope: CoroutineScope,
    private val requesters: SnapshotStateMap<Int, FocusRequester>,
    private val listState: LazyGridState,
    private val baseIndex: Int,
    private val items: List<*>,
    private val onFallback: () -> Unit,
    private val offset: Int
) : () -> Unit {
    override fun invoke() {
        val target = baseIndex + offset
        // With baseIndex 5, offset 2 and 7 items, target is 7, which is not below 7, so onFallback
        // runs.
        if (target < items.size) {
            // The scroll is launched in scope and not awaited, so requestFocus runs right after; a
            // target with no requester in the map gets no focus request.
            scope.launch { listState.scrollToItem(target) }
            requesters[target]?.requestFocus()
        } else {
            onFallback()
        }
    }
}
