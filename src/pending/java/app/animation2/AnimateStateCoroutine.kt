/*
 * Runs one of several suspend animation bodies, picked by label, with d as the target value and
 * context and item cast to whatever that branch needs. Each branch awaits its calls in order, so
 * invoke finishes only when the animation, scroll or frame loop it starts has finished. Branch 4
 * returns the result of its last animateTo; every other branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation2

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.frame.FrameLambda
import app.motion.MotionAnimationState
import app.ixtelor.theme.AnimatedVisibilityController
import app.theme.MotionConfig
import app.ixtelor.theme.MotionPresets
import app.ixtelor.theme.MotionToken
import app.themeeditor.SuspendStepTask
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.durationScale
import app.animation3.p0_2
import app.animation3.s1
import app.animation3.v0_2
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive
import androidx.navigation.NavBackStackEntry

/**
 * Suspend bodies of several animation coroutines; [label] selects the one that runs.
 */
class AnimateStateCoroutine(
    private val label: Int, val d: Float, val context: Any?, val item: Any?
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        when (this.label) {
            0 ->
                ((context as BlockedResult).c as Animatable<Float, *>).animateTo(d, item as AnimationSpec<Float>)
            // The requested rectangle starts at the origin, spans the full width of item and is d
            // tall.
            1 ->
                (context as BringIntoViewRequester).bringIntoView(Rect(0.0f, 0.0f, (item as LayoutCoordinates).size.width.toFloat(), d))
            2 -> {
                // durationScale is read once before the loop and never reread, so every frame gets
                // the same progress value.
                var elapsedTime = scope.coroutineContext.durationScale
                // The loop ends only when the scope is cancelled, so this branch suspends for as
                // long as the scope is active.
                while (scope.isActive) {
                    withFrameNanos(
                        FrameLambda(1).also {
                            it.target = item as s1
                            it.progress = elapsedTime
                        },
                    )
                }
            }
            3 ->
                (context as MotionAnimationState).f.animateTo(d, MotionToken.toAnimationSpec(item as MotionToken))
            4 -> {
                val item = item as AnimatedVisibilityController
                // The launched task is not awaited, so it runs alongside the two alpha animations
                // that follow.
                scope.launch(block = SuspendStepTask(12, item, null))
                // Each animateTo suspends until it ends, so alpha goes to d over 110 ms and then
                // back to 0 over 170 ms.
                item.startAlpha.animateTo(d, tween(110, 0, MotionPresets.a))
                return item.startAlpha.animateTo(0.0f, tween(170, 0, FastOutSlowInEasing))
            }
            5 -> {
                val context = context as SeekableTransitionState<*>

                // These are two separate checks, so a negative d matches neither and the branch
                // does nothing.
                if (d > 0.0f) context.o(d, context.b.value)
                if (d == 0.0f) {
                    val item = item as NavBackStackEntry
                    // This returns Unit early when context.e is null, or when item equals both
                    // c.value and b.value. Otherwise previous is the non-null e.
                    val previous = (context.e ?: return Unit).let { prev ->
                        if (
                            (context.c.value == item).not() ||
                            (context.b.value == item).not()
                        ) prev else return Unit
                    }
                    p0_2.a(
                        context.k,
                        v0_2(context, item, previous, null)
                    )
                }
            }
            // When flag a is set, d goes straight through snapTo and no spec is built.
            6 ->
                if ((context as MotionConfig).a) (item as Animatable<Float, *>).snapTo(d)
                else (item as Animatable<Float, *>).animateTo(d, context.b(0.001f))
            else ->
                if ((item as State<MotionConfig>).value.a)
                    (context as Animatable<Float, *>).snapTo(d)
                else (context as Animatable<Float, *>).animateTo(
                    d, (item as State<MotionConfig>).value.b(0.001f)
                )
        }
        return Unit
    }
}
