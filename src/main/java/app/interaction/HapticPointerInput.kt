package app.interaction

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Reports presses and taps of the element: [onPress] gets true when a finger goes down and false
 * when it lifts or the press is cancelled; a tap gives a haptic tick and then calls [onClick]. The
 * detector restarts when any of [keys] changes.
 */
fun Modifier.hapticPointerInput(
    keys: Array<Any?>,
    haptic: HapticFeedback,
    onPress: (Boolean) -> Unit,
    onClick: () -> Unit,
): Modifier = pointerInput(*keys) {
    detectTapGestures(
        onPress = {
            onPress(true)
            try {
                tryAwaitRelease()
            } finally {
                onPress(false)
            }
        },
        onTap = {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onClick()
        },
    )
}
