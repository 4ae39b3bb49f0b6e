/*
 * Picks the Float animation spec for dimming: reduced motion takes precedence over everything, a
 * positive dimmingProgress gets a fixed tween, and zero or negative progress uses the exit spring.
 */
package deck

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.MotionPresets
import app.ixtelor.theme.toAnimationSpec

private fun nowPlayingDimSpec(
    dimmingProgress: Float,
    motion: JarnMotion
): AnimationSpec<Float> =
    when {
        motion.reduced -> motion.enterSpring.toAnimationSpec()

        dimmingProgress > 0f -> {
            // fixed-duration fade while dimming
            tween(
                durationMillis = 1_200,
                easing = MotionPresets.Spatial.body
            )
        }
        else -> motion.exitSpring.toAnimationSpec()
    }
