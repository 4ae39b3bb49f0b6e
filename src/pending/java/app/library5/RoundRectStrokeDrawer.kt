/*
 * Serves as the draw callback for content drawing. Callers set the colours, height and
 * alphaProvider before it runs, because reading the lateinit alphaProvider before assignment
 * throws.
 */
package app.library5

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws the content, then two concentric rounded-rect strokes around it,
// faded by [alphaProvider].
class RoundRectStrokeDrawer : (ContentDrawScope) -> Unit {
    lateinit var alphaProvider: () -> Float
    var secondaryColor: Color = Color.Transparent
    var primaryColor: Color = Color.Transparent
    /**
     * Used as the base corner radius, reduced for each ring by how far that ring sits inward.
     */
    var height: Dp = 0.dp

    override fun invoke(scope: ContentDrawScope) {
        val h = height
        val primary = primaryColor
        val secondary = secondaryColor
        with(scope) {
            drawContent()
            val alpha2 = alphaProvider().coerceIn(0f, 1f)
            // Alpha is clamped to 0..1, and at 0 only the content is drawn.
            if (alpha2 <= 0f) return

            val expand = GameCardShape.outlineOffset.toPx()
            val exo = GameCardShape.halfDashLen.toPx()
            val outer = GameCardShape.outerDashLen.toPx()
            val corner = h.toPx()
            val half = exo / 2
            // The stroke is centred on the path, so placing the path half a width inside expand
            // puts the ring's outer edge exactly at expand. With expand 6 and exo 4, start is 4
            // and the ring covers 2 to 6 px outside the content.
            val start = expand - half

            // Outer ring
            drawRoundRect(
                color = secondary.copy(alpha = alpha2),
                topLeft = Offset(-start, -start),
                size = Size(this.size.width + start * 2, this.size.height.plus(start * 2)),
                cornerRadius = CornerRadius(corner - half),
                style = Stroke(width = exo),
            )

            // Inner ring, just inside the outer one
            val outerHalf = outer / 2
            // The inner path sits so its outer edge meets the outer ring's inner edge. With expand
            // 6, exo 4 and outer 2, outerStart is 1 and the ring covers 0 to 2 px. Its corner
            // radius shrinks by the same amount, so the curves stay concentric.
            val outerStart = expand - exo - outerHalf

            drawRoundRect(
                color = primary.copy(alpha = alpha2),
                topLeft = Offset(-outerStart, -outerStart),
                size = Size(this.size.width + outerStart * 2, this.size.height.plus(outerStart * 2)),
                cornerRadius = CornerRadius(corner - exo - outerHalf),
                style = Stroke(width = outer),
            )
        }
    }
}
