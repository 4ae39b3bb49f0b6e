package app.talvivo.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Pointer-event loop that tracks a pressed state and fires callbacks
 * when it switches between pressed and released.
 */
class ButtonGestureCoroutine {

    /**
     * Waits for pointer events forever, updates [stateRef] and calls
     * [onPress] / [onRelease] on the pressed and released edges.
     * Every change of each event is consumed.
     */
    suspend fun AwaitPointerEventScope.trackPressState(
        stateRef: MutableState<Boolean>,
        onPress: () -> Unit,
        onRelease: () -> Unit,
    ) {
        // Never returns; runs until the calling coroutine is cancelled.
        while (true) {
            val pointerEvents = awaitPointerEvent()
            // Any one pointer down counts as pressed, so with several fingers the release fires
            // only after the last one lifts.
            val pressed = pointerEvents.changes.any { it.pressed }

            if (pressed) {
                // Was not pressed, now is
                if (!stateRef.value) {
                    stateRef.value = true
                    onPress()
                }
            } else {
                // Was pressed, now is not
                if (stateRef.value) {
                    stateRef.value = false
                    onRelease()
                }
            }
            // Consumed on every event, so other pointer handlers see them as already handled.
            pointerEvents.changes.forEach { it.consume() }
        }
    }
}
