/*
 * Both helpers wait for the first press and then reset the TouchTimer: initialAndReset watches the
 * Initial pass without consuming and leaves a pending timer alone, while consumeAndReset consumes
 * the press and always resets.
 */
package deck

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

private suspend fun AwaitPointerEventScope.initialAndReset(
    timer: TouchTimer
) {
    awaitFirstDown(
        pass = PointerEventPass.Initial
    )

    if (!timer.isPending) {
        TouchTimer.reset(timer)
    }
}

private suspend fun AwaitPointerEventScope.consumeAndReset(
    timer: TouchTimer
) {
    awaitFirstDown()
        .consume()

    TouchTimer.reset(timer)
}
