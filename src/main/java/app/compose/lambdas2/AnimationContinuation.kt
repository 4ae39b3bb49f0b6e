/*
 * Suspending Animatable extensions that each pick a tween from the enabled flag and suspend until
 * it ends or is cancelled.
 */
package app.compose.lambdas2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import app.ixtelor.theme.MotionPresets
import androidx.compose.animation.core.LinearEasing

internal suspend fun Animatable<Float, AnimationVector1D>.runSpin(enabled: Boolean) {
    // Resets to 0 first, so each spin covers a full 0-to-360 turn; when disabled, the value simply
    // stays at 0.
    snapTo(0f)
    if (enabled) {
        animateTo(360f, tween(durationMillis = 1200, easing = FastOutSlowInEasing))
    }
}

internal suspend fun Animatable<Float, AnimationVector1D>.runFade(enabled: Boolean) {
    // Always targets 1; enabled gives a 120 ms linear fade, otherwise 240 ms with the preset
    // easing.
    animateTo(
        targetValue = 1.0f,
        animationSpec = tween(
            durationMillis = if (enabled) 120 else 240,
            easing = if (enabled) LinearEasing else MotionPresets.easing,
        ),
    )
}

internal suspend fun Animatable<Float, AnimationVector1D>.runToggle(enabled: Boolean) {
    animateTo(if (enabled) 1f else 0f, tween(durationMillis = 180))
}
