/*
 * Focuses the item at startIndex plus offset when it lies inside items, launching
 * focusRequestCoroutine for that index on focusOwner in scope and requesting focus on its
 * registered requester.
 */
package app.grid

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.layout.ScrollState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusRequestAction : Function0<Unit> {
    public lateinit var items: List<*>;
    public lateinit var scope: CoroutineScope;
    public lateinit var focusOwner: ScrollState;
    public lateinit var requesters: SnapshotStateMap<Int, FocusRequester>;
    public var startIndex: Int = 0;
    public var offset: Int = 0;
    
    override fun invoke() {
        val index = startIndex + offset;
        if (index < items.size) {
            scope.launch { focusRequestCoroutine(focusOwner, index) };
            // Runs without waiting for the launched coroutine, and an index with no requester is
            // skipped.
            requesters[index]?.requestFocus();
        }
    }
}
