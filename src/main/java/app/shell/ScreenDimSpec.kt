package app.shell

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import jr.brian.core.ui.theme.JarnEasing
import app.ixtelor.theme.JarnMotion
import jr.brian.core.ui.theme.reducedMotionSpec

/**
 * The dim's animation spec: the reduced-motion spec when motion is reduced,
 * otherwise a 320 ms tween toward a visible dim and a 240 ms tween back to none.
 */
fun jarnScreenDimSpec(
    target: Float,
    motion: JarnMotion,
): AnimationSpec<Float> {
    // Reduced motion wins regardless of direction.
    if (motion.reduceMotion) {
        return reducedMotionSpec(motion.reducedDuration)
    }
    if (target > 0f) {
        return tween(320, easing = JarnEasing)
    }
    // A target of 0 or below counts as undimming.
    return tween(240, easing = JarnEasing)
}
