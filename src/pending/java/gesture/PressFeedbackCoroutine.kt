package gesture

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

/**
 * Emits one haptic-carrying interaction whose type depends on isCtrlLockMouse.
 */
private suspend fun CoroutineScope.PressFeedbackCoroutine(
    interactionEmitter: MutableInteractionSource,
    hapticFeedback: HapticFeedback,
    isCtrlLockMouse: Boolean
) {
    if (isCtrlLockMouse) {
        val pressed = LongPressHapticCollector()
        // The feedback is set before emitting so collectors always see it assigned.
        pressed.hapticFeedback =
            hapticFeedback
        interactionEmitter.emit(pressed)
    } else {
        val pressed = LongPressHapticListener()
        pressed.hapticFeedback =
            hapticFeedback
        interactionEmitter.emit(pressed)
    }
}
