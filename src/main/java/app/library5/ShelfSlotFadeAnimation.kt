package app.library5

import androidx.compose.animation.core.Animatable
import app.ixtelor.theme.JarnMotion

// Animates to the pair's first value for index 0, otherwise to its second value.
class ShelfSlotFadeAnimation(
    private val index: Int,
    private val visible: Animatable<Float, *>,
    private val playerState: Pair<Float, Float>,
    private val motion: JarnMotion,
) {
    suspend operator fun invoke() {
        // Any index other than 0, including negatives, takes the second value.
        val target = if (index == 0) playerState.first else playerState.second
        visible.animateTo(target, motion.springSpec(0.001f))
    }
}
