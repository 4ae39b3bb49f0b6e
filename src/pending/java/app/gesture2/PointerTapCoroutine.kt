/*
 * Suspending pointer and focus helpers. detectPressRelease loops forever and fires one callback
 * per press or release transition, using a caller-owned MutableState as the latch. detectDoubleTap
 * handles one event per call and keeps tap count and last change in a ComposePageBlock across
 * calls before routing the event to ChipFilter. relayFocus passes the f of each DragState it finds
 * to d.a.
 */
package app.gesture2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import app.links.VelocityTracker2
import app.ui.compose3.ComposePageBlock
import gestures.touchSlop
import jobs.DragState
import jobs.EmptyImportState
import jobs.JingleJob
import nodes.FocusNode
import observers.TapCallback
import app.filecache.ChipFilter
import selection.PointerEventChecks
import sequences.BannerContent

suspend fun AwaitPointerEventScope.detectPressRelease(
    state: MutableState<Boolean>,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    // Never exits by itself; it runs until the coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent()
        val anyPressed = event.changes.any { it.pressed }
        when {
            // The state check fires each transition once; later events with a pointer still down
            // do nothing.
            anyPressed && !state.value -> {
                state.value = true
                onPress()
            }
            !anyPressed && state.value -> {
                state.value = false
                onRelease()
            }
        }
        // Changes are consumed on every event, transition or not.
        event.changes.forEach { it.consume() }
    }
}

suspend fun relayFocus(d: BannerContent, node: JingleJob) {
    val requester = JingleJob.b.get(node)

    // ── Fast path: the state IS a DragState ──────────────────────────────
    if (requester is DragState) {
        d.a(requester.f)
        return
    }

    // ── Slow path: walk the state's node list, relaying every DragState ──
    if (requester !is EmptyImportState) {
        return
    }
    val event = requester.b() ?: return
    var current = FocusNode.b.get(event) as FocusNode
    // Follows g() until it reaches event again; event itself is never checked.
    while (current != event) {
        if (current is DragState) {
            d.a(current.f)
        }
        current = current.g()
    }
}

suspend fun AwaitPointerEventScope.detectDoubleTap(
    state: ComposePageBlock,
    callback: TapCallback,
    gesture: VelocityTracker2,
) {
    val event = ChipFilter.awaitEvent(this)

    state.apply {
        val viewConfiguration = viewConfiguration
        val previousClick = lastChange
        val currentClick = event.changes[0]

        // Count consecutive taps within the double-tap timeout and touch slop
        if (previousClick != null &&
            (currentClick.uptimeMillis - previousClick.uptimeMillis <
                viewConfiguration.doubleTapTimeoutMillis)
        ) {
            val slop = touchSlop(viewConfiguration, previousClick.type)
            val distance = (previousClick.position - currentClick.position)
                .getDistance()

            tapCount = if (distance < slop) tapCount + 1 else 1
        } else {
            tapCount = 1
        }

        lastChange = currentClick
    }
    // Tap counting above runs for all input, but only non-touch input uses tapCount.
    if (PointerEventChecks.isTouchOrStylus(event)) {
        if (event.buttons.isPrimaryPressed && event.changes.none { it.isConsumed }) {
            ChipFilter.onConsumedTap(this, callback, state, event)
        }
    } else {
        when (state.tapCount) {
            1 -> ChipFilter.onSingleTap(this, gesture, event)
            else -> ChipFilter.onMultiTap(this, gesture, event, state.tapCount)
        }
    }
}
