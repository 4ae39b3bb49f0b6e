package app.haptics

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Marks the element as pressed and emits Press, then Release once the pointer
// is released; the release also runs when waiting for it fails.
@Suppress("FunctionName")
suspend fun PressStateHandler(
    gestureScope: PressGestureScope,
    offset: Offset,
    isPressed: MutableState<Boolean>,
    flowSource: MutableInteractionSource,
) {
    isPressed.value = true
    val pressInteraction = PressInteraction.Press(offset)
    flowSource.emit(pressInteraction)
    // The failure is held instead of thrown at once, so isPressed is reset and Release is emitted
    // even on cancellation.
    var releaseFailure: Throwable? = null
    try {
        gestureScope.awaitRelease()
    } catch (t: Throwable) {
        releaseFailure = t
    }

    isPressed.value = false
    flowSource.emit(PressInteraction.Release(pressInteraction))
    // Rethrown after the cleanup so the caller still sees the failure or cancellation.
    releaseFailure?.let { throw it }
}
