/*
 * Pulses a border's opacity for as long as the modifier stays composed. One infinite transition
 * drives an alpha, and each recomposition rebuilds the theme gradient at that alpha and draws it
 * as a border of the given shape and width.
 */
package app.ui.modifier

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.feed.ThemeColors

/**
 * A border in the theme's primary-to-secondary gradient whose strength pulses while it is shown,
 * to mark something that is busy or playing.
 */
fun Modifier.loadingBorder(shape: Shape, width: Dp): Modifier = composed {
    val pulse = rememberInfiniteTransition(label = "loading_border")
    // Runs from 0.4 to 1 over 900 ms and back, forever; reading alpha.value below recomposes this
    // block on every frame.
    val alpha = pulse.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "loading_border_alpha",
    )
    val brush = Brush.linearGradient(
        listOf(ThemeColors.primary().copy(alpha = alpha.value), ThemeColors.secondary().copy(alpha = alpha.value))
    )
    this.border(width, brush, shape)
}
