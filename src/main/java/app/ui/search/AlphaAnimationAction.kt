/*
 * Suspending callable that animates the given Animatable up to 1f over a fixed tween duration.
 */
package app.ui.search

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AlphaAnimationAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val durationMillis: Int,
) {
    suspend operator fun invoke() {
        // Suspends until the value reaches 1f; a later animateTo call on the same Animatable
        // cancels this one.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = durationMillis)
        )
    }
}
