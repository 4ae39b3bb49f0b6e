package app.ixtelor.theme

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf

/**
 * Whether the theme's content slots are shown, and their alpha, which follows that choice.
 */
internal class ContentSlots {
    val shown = mutableStateOf(false)
    val alpha = Animatable(0f)

    /** Shows or hides the slots, fading when [animate] is set and jumping otherwise. */
    suspend fun update(show: Boolean, animate: Boolean) {
        shown.value = show
        val target = if (show) 1f else 0f
        if (animate) alpha.animateTo(target, tween(180)) else alpha.snapTo(target)
    }
}
