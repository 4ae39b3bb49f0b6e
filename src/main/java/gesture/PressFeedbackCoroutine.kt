package gesture

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions with a long-press haptic collector whose type depends on isCtrlLockMouse.
 */
private suspend fun CoroutineScope.PressFeedbackCoroutine(
    interactionEmitter: MutableInteractionSource,
    hapticFeedback: HapticFeedback,
    isCtrlLockMouse: Boolean
) {
    if (isCtrlLockMouse) {
        val pressed = LongPressHapticCollector()
        // The feedback is set before collecting so the collector always sees it assigned.
        pressed.hapticFeedback =
            hapticFeedback
        interactionEmitter.interactions.collect(pressed)
    } else {
        val pressed = LongPressHapticListener()
        pressed.hapticFeedback =
            hapticFeedback
        interactionEmitter.interactions.collect(pressed)
    }
}
