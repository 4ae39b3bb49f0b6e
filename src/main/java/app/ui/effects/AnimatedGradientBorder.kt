package app.ui.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp

/**
 * A border in [shape] whose gradient over [colors] keeps sliding along the edge, for an element
 * that is busy (a download in progress).
 */
@Composable
fun Modifier.animatedGradientBorder(colors: List<Color>, shape: Shape): Modifier {
    val shift = rememberInfiniteTransition(label = "animatedGradientBorder").animateFloat(
        initialValue = 0f,
        targetValue = 1600f,
        animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Restart),
        label = "animatedGradientBorderShift",
    ).value
    // The mirrored diagonal gradient repeats every 1600 px horizontally, so the slide has no visible seam.
    val brush = Brush.linearGradient(
        colors = colors,
        start = Offset(shift, 0f),
        end = Offset(shift + 400f, 400f),
        tileMode = TileMode.Mirror,
    )
    return border(width = 2.dp, brush = brush, shape = shape)
}
