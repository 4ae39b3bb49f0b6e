package app.ixtelor.theme

import androidx.compose.animation.core.AnimationSpec

/** The tween a motion token describes: its duration and easing. */
fun <T> motionSpec(token: MotionToken): AnimationSpec<T> = token.toAnimationSpec()

/** The tween a motion token describes, as the screens ask for it by name. */
fun <T> toAnimationSpec(token: MotionToken): AnimationSpec<T> = token.toAnimationSpec()

/** The tween a motion token describes, under the name more screens use. */
fun <T> animationSpecOf(token: MotionToken): AnimationSpec<T> = token.toAnimationSpec()
