package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** A float [Animatable] that starts at [initialValue]. */
fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

/** A tween of [durationMillis] after [delayMillis], along [easing]. */
fun animationSpec(durationMillis: Int, delayMillis: Int, easing: Easing): AnimationSpec<Float> =
    tween(durationMillis, delayMillis, easing)

/** The easing curves the animations share. */
object Easings {
    /** Standard in-and-out curve. */
    val standard: Easing = FastOutSlowInEasing
}
