/*
 * Holds stroke-cap and theme token values and a helper that draws one small mark at the right end
 * of a draw scope, centered vertically and inset by a gap. The mark is a circle for a round cap
 * and a square otherwise. The color property reads a theme color through i1.d and works only
 * inside composition.
 */
package b1

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.h0_2
import theme.j_2
import theme.y_2

object a5_2 {
    val a = j_2.c
    val b = StrokeCap.Round
    val c = StrokeCap.Round
    val d = y_2.b
    val e = y_2.c
    val f = j_2.b

    @JvmStatic
    fun a(
        scope: DrawScope,
        strokeCap: StrokeCap,
        color: Color,
        strokeWidth: Float,
        gap: Float
    ) {
        // Only StrokeCap.Round yields a circle. Butt and Square both draw a square whose side is
        // strokeWidth.
        if (strokeCap == StrokeCap.Round) {
            // For width 200, strokeWidth 4 and gap 6, the radius is 2 and centerX is 192, so the
            // circle's right edge sits at 194, six pixels short of the edge.
            val radius = strokeWidth / 2.0f
            val centerX = scope.size.width - radius - gap
            val centerY = scope.size.height / 2.0f
            scope.drawCircle(
                color = color,
                radius = radius,
                center = Offset(centerX, centerY)
            )
        } else {
            val size = Size(strokeWidth, strokeWidth)
            // With the same numbers, the square spans x 190 to 194, matching the circle's
            // footprint. Subtracting the side before halving centers it vertically.
            val topLeftX = scope.size.width - strokeWidth - gap
            val topLeftY = (scope.size.height - strokeWidth) / 2.0f
            scope.drawRect(
                color = color,
                topLeft = Offset(topLeftX, topLeftY),
                size = size
            )
        }
    }

    val linearColor: Color
        @Composable
        get() = i1.d(h0_2.a)
}
