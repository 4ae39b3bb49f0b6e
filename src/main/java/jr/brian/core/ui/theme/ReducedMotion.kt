package jr.brian.core.ui.theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.ixtelor.theme.MotionPresets

/** The look's standard easing (MotionPresets.easing), as the shell's dim names it. */
val JarnEasing: Easing = MotionPresets.easing

/** The spec of a change while motion is reduced: a plain linear change over [durationMillis]. */
fun reducedMotionSpec(durationMillis: Int): AnimationSpec<Float> = tween(durationMillis, easing = LinearEasing)
