/*
 * Collects incoming deltas into a pending offset and hands them out frame by frame through a
 * dispatcher. applyDelta adds each delta to the offset stored in velocity, keeps its velocity
 * part, and starts a coroutine in scope only when no job is running, so a burst of deltas shares
 * one job. runFrameLoop waits for frames with a callback that receives the shared frame-time
 * reference, this animator and the dispatcher. It stops once both the offset and the velocity are
 * small.
 */
package app.refresh.indicator

import androidx.compose.runtime.withFrameNanos
import app.animation3.ValueMapper
import app.ui.dispatch.SwitchingCallback
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scroll.ComposeModifierHolder
import app.themeeditor.SuspendStepTask
import theme.Motion
import wallpaper.LambdaDispatcher

class FrameAnimator {
    lateinit var scrollBehavior: ComposeModifierHolder
    lateinit var scope: CoroutineScope

    lateinit var velocity: GlideAxis
    var animationJob: Job? = null
    var hasPendingFrame = false

    fun applyDelta(delta: Float, m: Motion) {
        val currentVel = velocity
        val combinedDelta = currentVel.offset + delta
        velocity = GlideAxis(combinedDelta, currentVel.velocity)
        // The reduced-motion flag is stored again on every delta, so the most recent call decides
        // it.
        hasPendingFrame = m.reduced
        val activeJob = animationJob
        if (activeJob == null || !activeJob.isActive) {
            animationJob = scope.launch(block = SuspendStepTask(5, this, null))
        }
    }

    companion object {
        suspend fun runFrameLoop(frameAnimator: FrameAnimator, dispatcher: LambdaDispatcher) {
            val frameTimeRef = Ref.LongRef()
            // Start one 60 Hz frame (in nanoseconds) before the first frame.
            frameTimeRef.element = (withFrameNanos(ValueMapper(5)) as Number).toLong() - 16666667L

            while (true) {
                val cur = frameAnimator.velocity
                // The loop ends below 0.5 of offset and 5 of velocity. For example, offset 0.3 and
                // velocity 2 end it after 0.3 goes to the dispatcher, so a small remainder is not
                // lost; an offset of exactly 0 just breaks.
                if (abs(cur.offset) < 0.5f && abs(cur.velocity) < 5.0f) {
                    val residual = frameAnimator.velocity.offset
                    if (residual == 0.0f) break
                    dispatcher.invoke(residual)
                    frameAnimator.velocity = GlideAxis(0.0f, frameAnimator.velocity.velocity)
                    break
                }

                val callback = SwitchingCallback(10).apply {
                    firstCapture = frameTimeRef
                    secondCapture = frameAnimator
                    thirdCapture = dispatcher
                }
                withFrameNanos(callback)
            }
        }
    }
}
