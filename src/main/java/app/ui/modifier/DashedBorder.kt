package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a dashed outline of [shape] behind the content, [strokeWidth] wide, in a half-transparent
 * white; the dashes and gaps are four stroke widths long.
 */
fun Modifier.dashedBorder(shape: Shape, strokeWidth: Dp): Modifier = drawBehind {
    val width = strokeWidth.toPx()
    val dash = width * 4f
    drawOutline(
        outline = shape.createOutline(size, layoutDirection, this),
        color = Color.White.copy(alpha = 0.5f),
        style = Stroke(width = width, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))),
    )
}
