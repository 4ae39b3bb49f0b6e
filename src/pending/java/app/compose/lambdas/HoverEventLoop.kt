/*
 * Listens for hover on a tooltip target. Inside one pointer-event scope it reads Main-pass events
 * in an endless loop. For mouse pointers, Enter launches Color2(handler, null, 1) in the supplied
 * scope and Exit calls handler.dismiss(). It never returns and stops only when the awaiting
 * coroutine is cancelled.
 */
package app.compose.lambdas

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.TooltipState

internal class HoverEventLoop(
    private val coroutineScope: CoroutineScope,
    private val handler: TooltipState,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(awaitPointerEventScope: AwaitPointerEventScope) {
        var lastEvent = awaitPointerEventScope.awaitPointerEvent(PointerEventPass.Main)
        // The first event is read before the loop and each later one at its end, so every event is
        // checked exactly once.
        while (true) {
            // Only mouse pointers report hover enter/exit.
            if (lastEvent.changes[0].type == PointerType.Mouse) {
                // Events other than Enter and Exit, such as Move or Press, fall through and are
                // ignored.
                when (lastEvent.type) {
                    // Enter launches the handler work asynchronously, but Exit below calls
                    // handler.dismiss() inline.
                    PointerEventType.Enter -> coroutineScope.launch(
                        block = Color2(handler, null, 1),
                    )
                    PointerEventType.Exit -> handler.dismiss()
                    else -> {}
                }
            }
            lastEvent = awaitPointerEventScope.awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
