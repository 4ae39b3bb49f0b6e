/*
 * Loops over pointer events with no exit, so it runs until the surrounding coroutine is cancelled
 * or throws. A fresh press sets the pressed state and fires long-press haptics. Holding does
 * nothing. Release clears the pressed state and then calls onLongPress if one is given.
 */
package gesture

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private suspend fun AwaitPointerEventScope.LongPressCoroutine(
    setIsPressed: (Boolean) -> Unit,
    hapticFeedback: HapticFeedback,
    onLongPress: (() -> Unit)?
) {
    while (true){
        val event = awaitPointerEvent()
        when {
            event.changes.any { it.pressed } && event.changes.any { !it.previousPressed } -> {
                setIsPressed(true)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            event.changes.any { it.pressed } -> {
                // still held: nothing to do
            }
            // This branch is reached only when no change is still pressed, so any previously
            // pressed change marks a release.
            event.changes.any { it.previousPressed } -> {
                setIsPressed(false)
                onLongPress?.invoke()
            }
        }
    }
}
