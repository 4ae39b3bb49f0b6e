/*
 * Pointer-input handler that packs the current onDragStart and onDrag callbacks, together with one
 * downTime object, into a DragCallbacks. It passes that, with a DragStartCallback, to y.n0_2.i
 * when dragEnabled is true and to y.n0_2.h otherwise.
 */
package app.library5

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import input.DragCallbacks

class DragGestureHandler(
    var dragEnabled: Boolean,
    var onDragStart: () -> Unit,
    var onDrag: (Offset) -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val downTime = kotlin.jvm.internal.v_2()
        // The callbacks are read once per invocation, so reassigning the vars affects only later
        // invocations.
        val start = onDragStart
        val drag = onDrag
        val args = DragCallbacks(5).apply {
            ref = downTime
            startAction = start
            dragAction = drag
        }
        // The same downTime object goes into both DragCallbacks and DragStartCallback. The
        // DragStartCallback argument is 0 in this branch and 1 in the other.
        if (dragEnabled) {
            val lambda = DragStartCallback(0).apply { ref = downTime }
            y.n0_2.i(this@invoke, lambda, args)
        } else {
            val lambda = DragStartCallback(1).apply { ref = downTime }
            y.n0_2.h(this@invoke, lambda, args)
        }
    }
}
