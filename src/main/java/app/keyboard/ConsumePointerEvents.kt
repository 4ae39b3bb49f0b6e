package app.keyboard

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import app.library5.TransientFlags

/** Consumes all pointer changes on the Initial pass. */
suspend fun AwaitPointerEventScope.consumeChangesInitialPass() {
    // Never returns; it ends only when the enclosing pointer input coroutine is cancelled.
    while (true) {
        // The Initial pass runs parent to child, so children see these changes already consumed.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        event.changes.forEach { it.consume() }
    }
}

/** Awaits the next pointer event on the Initial pass. */
suspend fun AwaitPointerEventScope.awaitInitialPassEvent(): PointerEvent =
    awaitPointerEvent(PointerEventPass.Initial)

/** Consumes all pointer changes on the default pass. */
suspend fun AwaitPointerEventScope.consumeChangesMainPass() {
    while (true) {
        val event = awaitPointerEvent()
        event.changes.forEach { it.consume() }
    }
}

/** Awaits the first down, consumes it, and clears TransientFlags.visible if it is set. */
suspend fun AwaitPointerEventScope.consumeFirstChangeAndHide() {
    // Handles only one press and then returns.
    val change = awaitFirstDown()
    change.consume()
    if (TransientFlags.isVisible()) {
        TransientFlags.visible.value = false
    }
}
