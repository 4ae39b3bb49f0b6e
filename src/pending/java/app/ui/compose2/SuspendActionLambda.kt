/*
 * Holds small suspend wrappers. One parks a coroutine on a tooltip state, two forward to a block
 * or to the next frame, and one hands the current selection to a platform handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.e0_2
import androidx.compose.material3.TooltipState
import g0.z_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import w0.x0_2

private class SuspendProxyHolderLambda(
    private val state: TooltipState,
) {
    /** Flags the state as shown and suspends until the stored continuation is resumed or cancelled. */
    suspend fun awaitProxy() {
        // The continuation stays in the state until it is resumed there. Cancelling the caller
        // also ends the wait.
        suspendCancellableCoroutine<Unit> { continuation ->
            state.b.c.value = true
            state.c = continuation
        }
    }
}

private class SuspendInvokeLambda(
    private val block: suspend () -> Any?,
) {
    suspend fun run(): Any? = block()
}

private class SuspendWithFrameLambda(
    private val callback: (Long) -> Any?,
) {
    /**
     * This suspends until the next frame and returns what the callback gives for that frame's time
     * in nanoseconds.
     */
    suspend fun awaitFrame(): Any? = withFrameNanos(callback)
}

private class SuspendSeparatorRuleLambda(
    private val selectionState: x0_2,
) {
    suspend fun runCoroutine() {
        selectionState.v()
        val selection = x0_2.a(selectionState)
        if (selection != null) {
            val text = selection.first as String
            val range = selection.second as TextRange
            val handler = selectionState.j
            if (handler != null) {
                val target = handler as PlatformSelectionBehaviorsImpl
                // Nothing to hand over for empty text or a collapsed range
                if (text.isNotEmpty() && !range.collapsed) {
                    withContext(target.a, e0_2(target, z_2(range, null, text, target), null))
                }
            }
        }
        // This is set to true on every path, whether or not a selection or handler was found.
        selectionState.C = true
    }
}
