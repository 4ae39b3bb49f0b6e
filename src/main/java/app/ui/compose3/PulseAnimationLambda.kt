/*
 * Drives a Float Animatable to 1 with a tween of the given duration, suspending the caller until
 * it ends.
 */
package app.ui.compose3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to 1 over [durationMs] milliseconds.
 */
class PulseAnimationLambda(
    private val caseIndex: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val durationMs: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starting another animation on the same Animatable cancels this one and ends the
        // suspension early.
        animatable.animateTo(1f, tween(durationMs))
    }
}
