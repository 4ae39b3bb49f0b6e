/*
 * Translates interactions from the indicator's source into node state: focus events call
 * setActive, and presses move the delayMillis counter, after which updateProgress runs.
 */
package app.refresh.indicator

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(
    private val focusState: RingIndicatorNode,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> focusState.setActive(true)
            is FocusInteraction.Unfocus -> focusState.setActive(false)
            is PressInteraction.Press ->
                if (focusState.wasActive) {
                    focusState.delayMillis++
                    focusState.updateProgress()
                }
            is PressInteraction.Release, is PressInteraction.Cancel -> {
                // Release and Cancel both undo a press but never take the counter below zero, so a
                // release whose press was not counted leaves it unchanged.
                val count = focusState.delayMillis
                if (count > 0) {
                    focusState.delayMillis = count - 1
                    focusState.updateProgress()
                }
            }
            else -> {}
        }
    }
}
