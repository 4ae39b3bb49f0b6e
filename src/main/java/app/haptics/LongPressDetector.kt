/*
 * Loops over raw pointer events and never returns on its own; it stops only when the pointer-input
 * coroutine is cancelled.
 */
package app.haptics

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

// Reports a new press (with haptic feedback) and the release once no pointer is down any more.
@Suppress("FunctionName")
suspend fun AwaitPointerEventScope.LongPressDetector(
    hapticFeedback: HapticFeedback,
    onLongPress: (Boolean) -> Unit,
    onRelease: (() -> Unit)?,
) {
    while (true) {
        val allPointers: List<PointerInputChange> = awaitPointerEvent().changes
        when {
            // The two checks may match different pointers, so a second finger going down while one
            // is held fires again.
            allPointers.any { it.pressed } && allPointers.any { !it.previousPressed } -> {
                onLongPress(true)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }

            else -> {
                if (allPointers.none { it.pressed }) {
                    // Requiring a pointer that was down earlier skips events where everything was
                    // already up, such as hover moves.
                    if (allPointers.any { it.previousPressed }) {
                        onLongPress(false)
                        onRelease?.invoke()
                    }
                }
            }
        }
    }
}
