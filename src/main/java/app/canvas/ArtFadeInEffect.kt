package app.canvas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.motionSpec

/**
 * Animates [progress] to 1 with the motion's reveal spec, whether or not motion is reduced.
 */
internal suspend fun ArtFadeInFullMotion(
    progress: Animatable<Float, AnimationVector1D>,
    motion: JarnMotion,
) {
    // motion.reduced is never checked here, so the reveal always animates.
    progress.animateTo(1f, motionSpec(motion.reveal))
}

/**
 * Animates [progress] to 1, or snaps it there when motion is reduced.
 */
internal suspend fun ArtFadeInEffect(
    progress: Animatable<Float, AnimationVector1D>,
    motion: JarnMotion,
) {
    if (motion.reduced) {
        // Jumps straight to 1 without any animation.
        progress.snapTo(1f)
    } else {
        progress.animateTo(1f, motionSpec(motion.reveal))
    }
}
