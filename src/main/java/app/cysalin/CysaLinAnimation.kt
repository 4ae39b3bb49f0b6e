/*
 * Animates two Compose float states, alpha and offset, toward 1 when shown or 0 when hidden,
 * inside a suspend call that waits on frames. animate turns the JarnMotion timings into one
 * CysaLinLeg per state, each scaled by the distance still to travel, then samples both legs on
 * every frame until the longer one ends.
 */
package app.cysalin

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.withFrameMillis
import app.ixtelor.theme.JarnMotion
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class CysaLinAnimation(initialValue: Float) {
    val alpha = mutableFloatStateOf(initialValue)
    val offset = mutableFloatStateOf(initialValue)

    suspend fun animate(
        visible: Boolean,
        motion: JarnMotion,
    ) {
        val currentAlpha = alpha.floatValue
        val showDuration = motion.ambientPercent
        val showSpring = motion.routeSpring
        val hideSpring = motion.routeReleaseSpring
        val targetAlpha = if (visible) 1f else 0f
        val alphaSpring = if (visible) hideSpring else showSpring
        val alphaDelta = abs(targetAlpha - currentAlpha)
        // Timings shrink with the remaining distance. For example, if alpha is at 0.25 and being
        // shown, with ambientPercent 200, the leg waits round(200 × 0.75) = 150 ms. A hiding leg
        // never waits.
        val alphaLeg =
            CysaLinLeg(
                from = currentAlpha,
                to = targetAlpha,
                delayMillis = (if (visible) (showDuration * alphaDelta) else 0f).roundToInt(),
                durationMillis = (alphaSpring.durationMillis * alphaDelta).roundToInt(),
                easing = alphaSpring.easing,
            )
        val currentOffset = offset.floatValue
        val motionReduced = motion.reduced
        val offsetTarget = if (visible) 1f else 0f
        val offsetDelta = abs(offsetTarget - currentOffset)
        val offsetSpring = if (visible) hideSpring else showSpring
        val offsetDelay = if (visible) showDuration else 0
        val offsetSpringDuration = if (visible) hideSpring.durationMillis else showSpring.durationMillis
        val offsetLeg =
            CysaLinLeg(
                from = currentOffset,
                to = offsetTarget,
                delayMillis = (if (motionReduced && !visible) showSpring.durationMillis * offsetDelta else 0f).roundToInt(),
                durationMillis = if (!motionReduced) ((offsetDelay + offsetSpringDuration) * offsetDelta).roundToInt() else 0,
                easing = offsetSpring.easing,
            )
        // This value is in milliseconds, despite its name. On the first frame at or past it, both
        // legs return their targets because progress clamps to 1.
        val durationFrames = max((alphaLeg.delayMillis + alphaLeg.durationMillis), (offsetLeg.delayMillis + offsetLeg.durationMillis))
        // When no leg takes any time, both values jump to their targets without waiting for a
        // frame.
        if (durationFrames == 0) {
            alpha.floatValue = targetAlpha
            offset.floatValue = offsetTarget
            return
        }
        // This frame only fixes the time origin, so values begin changing on the next frame.
        val startFrame = withFrameMillis { it }
        val ended = Ref.BooleanRef()
        while (!ended.element) {
            withFrameMillis { frameTime ->
                val elapsedFrames = (frameTime - startFrame).toFloat()
                alpha.floatValue = alphaLeg.valueAt(elapsedFrames)
                offset.floatValue = offsetLeg.valueAt(elapsedFrames)
                ended.element = elapsedFrames >= durationFrames
            }
        }
    }
}
