package gesture

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Marks the press as dragged until the pointer is released, then emits the release of start however it ends.
 */
private suspend fun PressGestureScope.GestureRetryCoroutine(
    offset: Offset,
    isDragged: MutableState<Boolean>,
    interactionEmitter: MutableInteractionSource
) {
    isDragged.value = true
    val start = PressInteraction.Press(offset)
    interactionEmitter.emit(start)
    // On failure, isDragged is reset and the release emitted before rethrowing, so it never stays true.
    try {
        awaitRelease()
    } catch (error: Throwable) {
        isDragged.value = false
        interactionEmitter.emit(PressInteraction.Release(start))
        throw error
    }
    isDragged.value = false
    interactionEmitter.emit(PressInteraction.Release(start))
}
