package app.ixtelor.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * The easing curves the theme's motion is built from.
 */
object MotionPresets {
    /** Standard in-and-out curve. */
    val easing: Easing = FastOutSlowInEasing

    /** Starts fast and settles long, for what should draw the eye. */
    val emphasized: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

    /** Enters at speed and slows to rest. */
    val decelerate: Easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)

    /** Overshoots its target slightly before settling, like a light spring. */
    val spring: CubicBezierEasing = CubicBezierEasing(0.34f, 1.36f, 0.64f, 1f)

    /** Curves for things that move across the screen. */
    object Spatial {
        /** For large bodies such as panels and dims. */
        val body: Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
    }
}
