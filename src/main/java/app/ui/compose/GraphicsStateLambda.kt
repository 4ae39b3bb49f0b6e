/*
 * Runs one of several state-backed bodies, picked by kind, for pointer, drawing and graphics-layer
 * code: it invokes a stored callback, fills with a color, sets alpha or Z rotation, or maps a
 * float. Each branch reads state.value at call time, so the latest value applies on every call.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class GraphicsStateLambda : Function1<Any?, Any?> {

    // Selects which of the merged lambda bodies runs; the state is set by the caller.
    @JvmField val kind: Int; lateinit var state: State<*>
    constructor(kind: Int) { this.kind = kind }
    /**
     * Only this constructor fills state, and it fixes kind at 5; with the other constructor, state
     * must be assigned before invoke, or the read throws.
     */
    constructor(state: State<*>) { this.kind = 5; this.state = state }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Offset
                (state.value as ()->Unit).invoke()
            }
            1 -> {
                p1 as DrawScope
                val c: Color = state.value as Color
                // Color.Unspecified means there is nothing to paint, so the rectangle that covers
                // the whole scope is skipped.
                if (c != Color.Unspecified) p1.drawRect(c)
            }
            2 -> {
                p1 as GraphicsLayerScope
                val v = (state.value as kotlin.Number).toFloat()
                p1.alpha = v
            }
            3 -> {
                p1 as GraphicsLayerScope
                val v = (state.value as kotlin.Number).toFloat()
                p1.rotationZ = v
            }
            4 -> {
                p1 as Offset
                (state.value as (Offset)->Unit).invoke(p1)
            }
            5 -> {
                p1 as GraphicsLayerScope
                val v = (state.value as kotlin.Number).toFloat()
                p1.alpha = v
            }
            else -> {
                p1 as Float
                // Only this branch returns a value: with a doubling function and p1 of 1.5f, it
                // returns 3f.
                return (state.value as (Float)->Number).invoke(p1).toFloat()
            }
        }
        return Unit
    }
}
