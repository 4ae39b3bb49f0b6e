package gesture

import app.interaction.n_2
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Marks the press as dragged while a() runs, then emits n_2(start) however it ends.
 */
private suspend fun PressGestureScope.GestureRetryCoroutine(
    offset: Offset,
    isDragged: MutableState<Boolean>,
    interactionEmitter: MutableInteractionSource
) {
    isDragged.value = true
    val start = PressInteraction.Press(offset)
    interactionEmitter.emit(start)
    // On failure, isDragged is reset and n_2 emitted before rethrowing, so it never stays true.
    try {
        a()
    } catch (error: Throwable) {
        isDragged.value = false
        interactionEmitter.emit(n_2(start))
        throw error
    }
    isDragged.value = false
    interactionEmitter.emit(n_2(start))
}
