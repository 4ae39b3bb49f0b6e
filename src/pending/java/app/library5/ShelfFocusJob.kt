/*
 * Suspend helpers for moving shelf focus: a scroll animation, a focus request delayed by one
 * frame, and a fade of TransitionAlphaState progress between two indices.
 */
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.ixtelor.theme.MotionToken

public suspend fun scrollShelfFocus(
    holder: Animatable<Float, AnimationVector1D>,
    from: Int,
    focusToken: MotionToken,
    to: Int,
): Unit {
    animateScrollTo(holder, from, focusToken, to)
}

public suspend fun focusShelfRequester(
    from: Int,
    to: Int,
    focusToken: FocusRequester,
): Unit {
    // Equal indices mean nothing moved, so neither the frame wait nor the focus request happens.
    if (from == to) {
        return
    }
    // Wait one frame so the target is laid out before it takes focus.
    withFrameNanos { }
    // Exceptions from requestFocus are swallowed rather than propagated to the caller.
    runCatching {
        focusToken.requestFocus()
    }
}

public suspend fun animateShelfFade(
    state: TransitionAlphaState,
    from: Int,
    to: Int,
    focusToken: MotionToken,
): Unit {
    val progress = state.progress
    val start = from.toFloat()
    // Snapping first makes each run start at from; e.g. 3 to 5 animates 3.0 to 5.0.
    progress.snapTo(start)
    val target = to.toFloat()
    val spec = focusToken.toAnimationSpec<Float>()
    progress.animateTo(target, spec)
}
