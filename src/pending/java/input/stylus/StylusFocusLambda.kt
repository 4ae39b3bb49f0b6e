/*
 * Turns a stylus or eraser drag into handwriting focus from inside a pointer-input block. It waits
 * for one unconsumed down and follows only that pointer, ending early on release, long press or
 * deep press. When the pointer moves past the slop, it focuses the node if needed and fires the
 * node's slop callback. It then consumes that pointer's changes until the pointer lifts, so later
 * handlers find the stroke consumed.
 */
package input.stylus

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

// Waits until a stylus or eraser moves past the handwriting slop, then requests focus,
// notifies the node and consumes the rest of that pointer's gesture.
class StylusFocusLambda(
    private val focusModifier: GameImageType
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        with(scope) {
            // requireUnconsumed makes it wait past downs that another handler already consumed.
            val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
            // Touch and mouse downs end the handler with nothing consumed.
            if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
                return
            }
            val inBounds = down.position.x >= 0f && down.position.x < size.width &&
                down.position.y >= 0f && down.position.y < size.height
            // An unfocused node only watches strokes starting outside its bounds on the main pass
            val pass = if (!focusModifier.focused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial
            // Stays null unless the loop below ends by crossing the slop.
            var slopChange: PointerInputChange? = null
            while (true) {
                val pointerEvent = awaitPointerEvent(pass)
                val change = pointerEvent.changes.firstOrNull { change ->
                    !change.isConsumed && change.id == down.id && change.pressed
                }
                // Stop on release, long press or deep press (classification 2)
                if (change == null || change.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis || pointerEvent.classification == 2) {
                    break
                }
                // Distance is measured from the down position, not from the previous event, so
                // slow drift still adds up.
                if ((change.position - down.position).getDistance() > viewConfiguration.handwritingSlop) {
                    slopChange = change
                    break
                }
            }
            if (slopChange != null) {
                if (!focusModifier.focused) {
                    focusModifier.requestFocus()
                }
                focusModifier.onHandwritingSlopExceeded.invoke()
                // Marks the crossing change consumed so other handlers see it as taken.
                slopChange.consume()
                // Follows the pointer on the Initial pass and returns when it lifts or when
                // another handler consumes it first.
                while (true) {
                    val pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
                    val change = pointerEvent.changes.firstOrNull { change ->
                        !change.isConsumed && change.id == down.id && change.pressed
                    }
                    if (change != null) {
                        change.consume()
                    } else {
                        return
                    }
                }
            }
        }
    }
}
