/*
 * Watches holder through a snapshotFlow built on LoopLauncher, skips repeated values, and hands
 * each change to a LaunchHandler bound to state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun StateObserver(
    kind: Int,
    holder: LazyGridState,
    state: MutableState<List<Any>>,
) {
    val source = LoopLauncher(if (kind == 0) 1 else 3)
    source.target = holder
    val flow = snapshotFlow(source).distinctUntilChanged()
    val collector = LaunchHandler(if (kind == 0) 0 else 1)
    collector.state = state
    // Collecting a snapshotFlow only ends when the coroutine is cancelled.
    flow.collect(collector)
}
