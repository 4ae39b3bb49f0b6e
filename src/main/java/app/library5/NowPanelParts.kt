package app.library5

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.runtime.staticCompositionLocalOf
import app.ixtelor.theme.JarnMotion

/**
 * The reveal registry of the Now panel shown around the reader; null outside a panel, where
 * nothing waits for a reveal.
 */
val LocalRevealState = staticCompositionLocalOf<FrameDelayAnimator?> { null }

/** The fade of the Now panel's art: in over the look's reveal, out over its exit; a jump with reduced motion. */
fun nowRevealSpec(motion: JarnMotion, fadeIn: Boolean): AnimationSpec<Float> = when {
    motion.reduced -> snap()
    fadeIn -> motion.reveal.toAnimationSpec()
    else -> motion.exitMotion.toAnimationSpec()
}

/** The system whose data the Now panel loads for item: a system's own id, a game's system, else none. */
fun titleFor(item: Marker4): String? = when (item) {
    is SystemItem -> item.system.id
    is GameResume -> item.game.systemId
    else -> null
}
