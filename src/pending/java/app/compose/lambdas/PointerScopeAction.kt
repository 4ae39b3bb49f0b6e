/*
 * Picks the tooltip's pointer handling by kind. Kind 0 runs LongPressAwaitScope once for each
 * gesture. Any other value runs HoverEventLoop inside a single pointer-event scope. Both receive
 * this coroutine scope for their launches.
 */
package app.compose.lambdas

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.TooltipState

internal class PointerScopeAction(
    private val pointerScope: PointerInputScope,
    private val handler: TooltipState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (kind == 0) {
            pointerScope.awaitEachGesture(LongPressAwaitScope(coroutineScope, handler))
        } else {
            pointerScope.awaitPointerEventScope(HoverEventLoop(coroutineScope, handler))
        }
    }
}
