/*
 * Draws a border whose gradient drifts without end. An infinite transition moves a shift value
 * linearly from 0 to 400 and restarts. The gradient's start and end points slide along x by that
 * shift, and mirror tiling repeats the colours beyond its span.
 */
package app.display

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp
import app.ui.shape.BorderStroke

/**
 * A border of [width] in the shape [border] whose [colors] run along it, one pass every
 * [durationMillis] ms.
 */
@Composable
fun Modifier.effectBorder(colors: List<Color>, durationMillis: Int, width: Dp, border: BorderStroke): Modifier {
    // One pass of durationMillis moves the shift from 0 to 400, then it jumps back to 0.
    val shift by rememberInfiniteTransition(label = "effectBorder").animateFloat(
        0f, 400f, infiniteRepeatable(tween(durationMillis, easing = LinearEasing)), label = "effectBorderShift",
    )
    // The gradient spans from (shift, 0) to (shift+200, 200). Mirror tiling reflects the colours
    // outside that span, so the whole border stays coloured.
    return border(width, Brush.linearGradient(colors, Offset(shift, 0f), Offset(shift + 200f, 200f), TileMode.Mirror), border)
}
