/*
 * Advances a BubbleSimulation by the seconds elapsed between frame timestamps, skipping the step
 * on the first frame.
 */
package app.ui.compose

import kotlin.jvm.internal.Ref

class FrameDeltaListener(private val kind: Int) : (Long) -> Unit {
    lateinit var lastFrameTime: Ref.LongRef
    lateinit var animation: BubbleSimulation

    override fun invoke(frameTimeNanos: Long) {
        val prevTime: Long = lastFrameTime.element
        if (prevTime != 0L) {
            val delta = (frameTimeNanos - prevTime) / 1_000_000_000f
            // Caps long gaps, e.g. a 0.1 s gap becomes a 0.05 s step.
            animation.stepSimulation(if (delta > 0.05f) 0.05f else delta)
        }
        lastFrameTime.element = frameTimeNanos
    }
}
