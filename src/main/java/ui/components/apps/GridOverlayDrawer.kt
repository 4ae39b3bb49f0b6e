/*
 * Draws grid lines spaced cellPx apart across the whole canvas, starting at offY on both axes. The
 * class is used as a plain DrawScope lambda.
 */
package ui.components.apps

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Dibuja líneas finas de una grilla según el tamaño de celda elegido.
 */
internal class GridOverlayDrawer(
    private val cellPx: Float,
    private val offY: Float,
    private val color: Color,
    private val stroke: Float,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val widthPx = scope.size.width
        val heightPx = scope.size.height
        // A non-positive cell size would make the loops never advance, and an empty canvas has
        // nothing to draw.
        if (cellPx <= 0f || widthPx <= 0f || heightPx <= 0f) return
        // offY also offsets the vertical lines. With cellPx 40, offY 10 and width 100, lines are
        // drawn at x = 10, 50 and 90.
        var x = offY
        while (x <= widthPx) {
            scope.drawLine(color, Offset(x, 0f), Offset(x, heightPx), strokeWidth = stroke)
            x += cellPx
        }
        var y = offY
        while (y <= heightPx) {
            scope.drawLine(color, Offset(0f, y), Offset(widthPx, y), strokeWidth = stroke)
            y += cellPx
        }
    }
}
