/*
 * Runs one of five coroutine jobs chosen by a kind code that each public constructor fixes. The
 * captured values sit in untyped slots that invoke casts back to the types its constructor took.
 * The enabled flag means something different in each branch: whether the frame loop starts, which
 * end value is used, whether the animation restarts, whether a press is released or cancelled, and
 * which node field gets the press.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

// Suspend block whose work is picked by [kind]; each constructor fixes the kind and the values it captures.
class AnimationSuspendLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(interactionSource: MutableInteractionSource, press: PressInteraction.Press, enabled: Boolean, node: w.f_2) :
        this(4, enabled, interactionSource, press, node)

    constructor(pressState: MutableState<PressInteraction.Press?>, enabled: Boolean, interactionSource: MutableInteractionSource?) :
        this(3, enabled, null, pressState, interactionSource)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        enabled: Boolean,
        spec: AnimationSpec<Float>,
        onFinished: () -> Unit
    ) : this(1, enabled, animatable, spec, onFinished)

    constructor(enabled: Boolean, target: AnimationTarget) :
        this(0, enabled, null, null, target)

    constructor(
        enabled: Boolean,
        itemAnimation: g0.b0_2,
        spec: FiniteAnimationSpec<Float>,
        layer: GraphicsLayer
    ) : this(2, enabled, itemAnimation, spec, layer)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                if (!enabled) return
                // One reference object is created before the loop and handed to every per-frame
                // step, so anything stored in it carries over from one frame to the next.
                val frameRef = kotlin.jvm.internal.w_2()
                // Step the target once per animation frame while the scope is alive.
                while (scope.isActive) {
                    val step = FrameStepLambda(0)
                    step.frameRef = frameRef
                    step.target = thirdArg as AnimationTarget
                    withInfiniteAnimationFrameNanos(step)
                }
            }
            1 -> {
                val anim = firstArg as Animatable<Float, AnimationVector1D>
                // enabled picks the end point: for example, true animates toward 1f and false
                // toward 0f.
                val finalValue = if (enabled) 1f else 0f
                val spec = secondArg as AnimationSpec<Float>
                // The callback after this call runs only when animateTo returns normally; if it
                // throws, including on cancellation, the callback is skipped.
                anim.animateTo(finalValue, spec)
                (thirdArg as () -> Unit).invoke()
            }
            2 -> {
                val elementAnim = firstArg as g0.b0_2
                val visible = elementAnim.i
                try {
                    // When enabled, p is restarted from 0 so the animation plays the full 0-to-1
                    // range; otherwise it continues from its current value.
                    if (enabled) {
                        elementAnim.p.snapTo(0f)
                    }
                    val anim = elementAnim.p
                    val spec = secondArg as FiniteAnimationSpec<Float>
                    val layerUpdate = g0.y_2(0)
                    layerUpdate.c = thirdArg as GraphicsLayer
                    layerUpdate.d = elementAnim
                    anim.animateTo(1f, spec, block = layerUpdate)
                } finally {
                    // This runs on completion, exception or cancellation alike, so the value in i
                    // is cleared however the animation ends.
                    visible.value = false
                }
            }
            3 -> {
                val state = secondArg as MutableState<PressInteraction.Press?>
                // With no press recorded there is nothing to end, so the block returns without
                // emitting anything or touching the state.
                val entry = state.value ?: return
                val emitter = thirdArg as MutableInteractionSource?
                val endInteraction: Interaction = if (enabled) PressInteraction.Release(entry) else PressInteraction.Cancel(entry)
                if (emitter != null) {
                    emitter.emit(endInteraction)
                }
                // The state is cleared even when there is no interaction source to emit to.
                state.value = null
            }
            else -> {
                val press = secondArg as PressInteraction.Press
                // The press is emitted only after this delay; if the coroutine is cancelled during
                // it, nothing is emitted or stored on the node.
                delay(w.z_2.a)
                (firstArg as MutableInteractionSource).emit(press)
                val node = thirdArg as w.f_2
                if (enabled) {
                    node.q = press
                } else {
                    node.m = press
                }
            }
        }
    }

}
