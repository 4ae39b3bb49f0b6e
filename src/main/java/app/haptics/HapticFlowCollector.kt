/*
 * Listens to a source's interaction flow and turns each hover, press, release, cancel and drag
 * event into one haptic call. collect suspends until the flow ends or the calling coroutine is
 * cancelled, so the caller must run this in its own coroutine, such as a launched effect.
 */
package app.haptics

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Plays haptic feedback for the interactions emitted by the source.
suspend fun HapticFlowCollector(variant: Int, source: MutableInteractionSource, hapticFeedback: HapticFeedback) {
    // Variant 0 also gives feedback on hover. Any other value, such as 1 or -1, ignores hover but
    // otherwise gives the same feedback.
    when (variant) {
        // Press gives TextHandleMove, Release and Cancel give LongPress, and every drag event
        // gives GestureEnd. Other interaction types, such as focus, fall to the empty else branch
        // and give no feedback.
        0    -> source.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction -> hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                is PressInteraction.Press -> hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                is PressInteraction.Release -> hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                is PressInteraction.Cancel -> hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                is DragInteraction.Start -> hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                is DragInteraction.Stop -> hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                is DragInteraction.Cancel -> hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                else -> {}
            }
        }
        else -> source.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction -> {}
                is PressInteraction.Press -> hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                is PressInteraction.Release -> hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                is PressInteraction.Cancel -> hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                is DragInteraction.Start -> hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                is DragInteraction.Stop -> hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                is DragInteraction.Cancel -> hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                else -> {}
            }
        }
    }
}
