/*
 * Handles one touch or stylus gesture for a tooltip. After the first down, seen in the Initial
 * pass, it waits up to the long-press timeout for a release. If the timeout fires, it launches
 * SuspendTask with the shared active flag and then consumes the eventual release. Mouse and other
 * pointer types return without doing anything. The finally block always clears active, whether the
 * gesture ends normally or is cancelled.
 */
package app.compose.lambdas

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import tasks.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.material3.TooltipState

internal class LongPressAwaitScope(
    private val coroutineScope: CoroutineScope,
    private val handler: TooltipState,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(awaitPointerEventScope: AwaitPointerEventScope) {
        // A new flag is made for each gesture and passed to the launched task, so tasks from
        // different gestures never share state.
        val active = MutableStateFlow(false)
        val longPressTimeoutMillis = awaitPointerEventScope.viewConfiguration.longPressTimeoutMillis
        val firstDown = awaitPointerEventScope.awaitFirstDown(pass = PointerEventPass.Initial)
        val pointerType = firstDown.type
        if (pointerType == PointerType.Touch || pointerType == PointerType.Stylus) {
            try {
                try {
                    // A release or cancel before the timeout returns normally, so nothing is
                    // launched. Staying down past longPressTimeoutMillis throws the timeout
                    // exception caught below.
                    awaitPointerEventScope.withTimeout(longPressTimeoutMillis) {
                        waitForUpOrCancellation(PointerEventPass.Initial)
                    }
                } catch (e: PointerEventTimeoutCancellationException) {
                    // Held past the long-press timeout: start the handler task and consume the release.
                    coroutineScope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = SuspendTask(active, handler, null, 15),
                    )
                    // A null result means the gesture was cancelled, so there is no change to
                    // consume.
                    awaitPointerEventScope.waitForUpOrCancellation(PointerEventPass.Initial)?.consume()
                }
            } finally {
                active.value = false
            }
        }
    }
}
