/*
 * Draws a horizontal progress indicator centred vertically in the draw area. It draws an inactive
 * track inset 8dp from each side, then an accent fill from the start edge to the progress point,
 * then an accent circle at that point. With reversed set, the start edge is the right side and the
 * fill grows leftwards.
 */
package app.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnColors

internal class CornerIndicatorDrawer(
    val reversed: Boolean,
    val progress: Float,
    val indicatorColors: JarnColors,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val centerY = size.height / 2f
            val sidePad = 8.dp.toPx()
            // Clamped at zero so a canvas narrower than both pads gives an empty track instead of
            // a negative length.
            val trackW = (size.width - 2f * sidePad).coerceAtLeast(0f)
            val startX = if (reversed) size.width - sidePad else sidePad
            // With width 200px and an 8px pad, the track is 184px, and progress 0.5 gives fillX
            // 100 in either direction (8 + 92 or 192 - 92).
            val fillX = startX + (if (reversed) -trackW else trackW) * progress
            val trackEnd = if (reversed) sidePad else size.width - sidePad
            val strokeWidth = 4.dp.toPx()
            drawLine(
                color = indicatorColors.inactive,
                start = Offset(startX, centerY),
                end = Offset(trackEnd, centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
            // Drawn after the track so the fill and the circle paint over it.
            drawLine(
                color = indicatorColors.accent,
                start = Offset(startX, centerY),
                end = Offset(fillX, centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
            drawCircle(
                color = indicatorColors.accent,
                radius = 8.dp.toPx(),
                center = Offset(fillX, centerY),
            )
        }
    }
}
