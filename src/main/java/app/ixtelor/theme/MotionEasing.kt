package app.ixtelor.theme

import androidx.compose.animation.core.Easing

/** Easing curves named for the motion they shape. */
object MotionEasing {
    /** A page fading in: it enters at speed and slows to rest. */
    val pageEnter: Easing = MotionPresets.decelerate
}
