package app.shell

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState
import app.ixtelor.theme.JarnMotion
import kotlinx.coroutines.CoroutineScope

/** Animates [dim] to [target] with the spec that [spec] picks for that target and [motion]. */
fun dimAnimation(
    dim: Animatable<Float, AnimationVector1D>,
    target: Float,
    spec: (Float, JarnMotion) -> AnimationSpec<Float>,
    motion: JarnMotion,
): suspend CoroutineScope.() -> Unit = {
    dim.animateTo(target, spec(target, motion))
}

/** Scrolls [leaving] by [toward], following [incoming] from 0 to [toward]. */
suspend fun animateScroll(
    leaving: ScrollableState,
    toward: Float,
    incoming: AnimationSpec<Float>,
) {
    // previous tracks how much scrolling was actually consumed, not the animated value.
    var previous = 0f
    // Nothing runs until the returned lambda is launched, and the spec is picked for target at
    // that point.
    leaving.scroll {
        // Each frame asks only for the unconsumed gap. Toward 300: at value 100 only 60 is
        // consumed, so at value 150 it asks for 90.
        animate(0f, toward, animationSpec = incoming) { value, _ ->
            previous += scrollBy(value - previous)
        }
    }
}
