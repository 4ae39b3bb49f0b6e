package app.input

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import app.ui.compose2.LongClickLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Detects mouse hover events within a pointer input scope.
 *
 * This suspend function continuously listens for pointer events and notifies
 * [target] when a mouse hovers over (Enter) or leaves (Exit) the composable.
 * It only responds to mouse input and ignores touch/stylus events.
 *
 * @param coroutineScope Scope used to launch the hover enter handling.
 * @param target Notified when the mouse enters or exits the composable bounds.
 */
suspend fun AwaitPointerEventScope.pointerHoverHandler(
    coroutineScope: CoroutineScope,
    target: LongClickLambda,
) {
    // Never returns on its own; it ends only when the enclosing pointer-input coroutine is
    // cancelled.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Only the first change decides the pointer type, so touch and stylus events pass through
        // without notifying target.
        val isMouseHover = event.changes[0].type == PointerType.Mouse

        if (isMouseHover) {
            when (event.type) {
                // Enter runs in a launched coroutine so this loop keeps receiving events
                // meanwhile, while Exit is called directly here.
                PointerEventType.Enter -> coroutineScope.launch { target.onHoverEnter() }
                PointerEventType.Exit -> target.onHoverExit()
            }
        }
    }
}
