/*
 * A single function object whose behaviour is chosen by the tag b. The caller sets the flag c and
 * the payload d before invoking it. Tag 0 writes progress semantics, tags 1 and 2 pass c to
 * objects held by d and return a new e_2, and any other tag sets a graphics layer's rotation.
 */
package b1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import app.ui2.e_2
import kotlin.math.roundToInt
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.core.InfiniteTransition

class a7_2(@JvmField val b: Int) : (Any?) -> Any? {

    @JvmField var c: Boolean = false
    /**
     * Each tag casts d to a different type, so d must match the tag, or the cast throws.
     */
    @JvmField var d: Any? = null

    override fun invoke(p1: Any?): Any? = when (b) {
        0 -> {
            val v = d as l7_2
            val receiver = p1 as SemanticsPropertyReceiver
            // A false c marks the node disabled, but the progress description and action are still
            // set.
            if (!c) {
                receiver.disabled()
            }
            // Rounds the value to two decimals: 0.4567 becomes 45.67, rounds to 46, and is
            // reported as "0.46".
            receiver.stateDescription = ((v.e.floatValue * 100).roundToInt() / 100.0f).toString()
            receiver.setProgress(action = z6_2(1).apply { c = v })
            Unit
        }
        1 -> {
            val container = d as d.g_2
            (container.a as OnBackPressedDispatcherOwner).e(c)
            (container.b as e.a_2).f(c)
            e_2(0).apply { b = container }
        }
        2 -> {
            val callback = d as d.h_2
            callback.n(c)
            e_2(1).apply { b = callback }
        }
        else -> {
            val effects = d as InfiniteTransition.TransitionAnimationState
            val layer = p1 as GraphicsLayerScope
            // Rotation is written only when c is true; otherwise the layer keeps its current
            // rotationZ.
            if (c) {
                layer.rotationZ = (effects.value as Number).toFloat()
            }
            Unit
        }
    }
}
