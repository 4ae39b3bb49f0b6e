/*
 * Draws a node's content and then strokes the outline of a shape over it with a gradient brush
 * built from the given colors and brush spec. The class is itself a (ContentDrawScope) -> Unit, so
 * it can be passed straight to a draw callback, and each call rebuilds the outline for the scope's
 * current size.
 */
package ui.gradient

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.animation3.BrushFactory

/**
 * Draws the content, then an outline of the shape stroked with a gradient
 * of the given colors.
 */
class GradientOutlineDrawer(
    private val shape: Shape,
    private val strokeWidth: Dp,
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val brushSpec: BrushFactory,
    private val colors: List<Color>,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()

        val strokePx = with(scope) { strokeWidth.toPx() }
        val outline = shape.createOutline(scope.size, layoutDirection, density)
        // A gradient needs at least two colors
        val safeColors = if (colors.size < 2) colors + colors else colors
        val colorInts = safeColors.map { it.toArgb() }.toIntArray()

        scope.drawOutline(
            outline = outline,
            brush = OutlineGradientBrush(colorInts, brushSpec),
            style = Stroke(width = strokePx),
        )
    }
}
