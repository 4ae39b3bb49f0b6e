/*
 * Animates a grid to a queued entry's target and then calls finishLaunch with the entry id, and it
 * also calls finishLaunch when the target is negative. A null entry returns without any call.
 */
package app.library5

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import app.ixtelor.theme.JarnMotion
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.runFocusScroll(queuedEntry: StackEntry?, targetIndex: Int, preloadDelayMs: Int, jarnMotion: JarnMotion, scrollJobRef: MutableStateHolder<(() -> Unit)?>, listState: LazyGridState, finishLaunch: State<(String) -> Unit>, lastSystemEnteredAt: State<Long?>) {
    val entry = queuedEntry ?: return

    if (targetIndex < 0) {
        finishLaunch.value(entry.id)
        return
    }

    val clampedTarget = targetIndex + preloadDelayMs
    // Waits until the grid has an item past the target, then up to 600 ms for lastSystemEnteredAt
    // to be set, then one frame, before scrolling.
    snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > clampedTarget }
    withTimeoutOrNull(600L) {
        snapshotFlow { lastSystemEnteredAt.value }.first { it != null }
    }
    withFrameNanos { }
    // Forward entries use the fling spring; all others use the drag spring.
    val spec = if (entry.isForward) jarnMotion.flingSpring else jarnMotion.dragSpring
    val job = launch { listState.animateScrollTo(clampedTarget, spec) }
    // While the animation runs, scrollJobRef holds a cancel action; after a cancel the grid jumps
    // straight to the target, so it still ends there.
    scrollJobRef.setState { job.cancel() }
    job.join()
    scrollJobRef.setState(null)
    if (job.isCancelled) {
        listState.scrollToItem(clampedTarget)
    }

    finishLaunch.value(entry.id)
}
