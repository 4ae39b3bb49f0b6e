/*
 * Moves the shelf to a jump target, either instantly or by animating lane progress, then reports
 * the target's gameId through callbackState.
 */
package app.library5

import androidx.compose.runtime.State
import app.ixtelor.theme.MotionToken
import app.shell.util.ComposeUiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

public suspend fun scrollShelfToItem(
    scope: CoroutineScope,
    item: LibraryJump?,
    index: Int,
    focus: MotionToken,
    onScroll: (Int) -> Unit,
    lane: TransitionAlphaState,
    lastIndex: Int,
    onBusy: (Boolean) -> Unit,
    scroller: ListScrollState,
    callbackState: State<(String) -> Unit>,
): Unit {
    val progress = lane.progress
    val jump = item ?: return
    val label = jump.gameId
    // A negative index only reports the label; nothing scrolls.
    if (index < 0) {
        callbackState.value(label)
        return
    }
    // Without spin, or with a zero-length token, the scroll is applied instantly.
    if (!jump.spin || focus.durationMillis == 0) {
        onScroll(index)
        callbackState.value(label)
        return
    }
    val current = progress.value.roundToInt()
    val target = ComposeUiHelpers.wrapIndex(current, index, lastIndex - 1, 14)
    onBusy(true)
    onScroll(index)
    val launched = scope.launch {
        animateShelfFade(lane, target, index, focus)
    }
    // The scroller gets a hook that cancels the animation; the finally block clears it and the
    // busy flag, even on cancellation.
    scroller.setState { launched.cancel() }
    try {
        launched.join()
        // join returns normally after the animation is cancelled, so this snap leaves progress
        // exactly at index.
        progress.snapTo(index.toFloat())
    } finally {
        launched.cancel()
        scroller.setState(null)
        onBusy(false)
    }
    callbackState.value(label)
}
