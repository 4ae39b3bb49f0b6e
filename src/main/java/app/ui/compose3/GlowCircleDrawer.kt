/*
 * Draws a glow at the center of the draw area when the alpha state is above zero and enabled is
 * true. The glow is a circle filled with a radial gradient that fades from the glow color to
 * transparent. Each of the six properties must be assigned before the first draw, because
 * Delegates.notNull throws when an unset one is read.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.properties.Delegates

class GlowCircleDrawer : (DrawScope) -> Unit {
    var alphaState: State<Number> by Delegates.notNull()
    var pressedState: MutableState<Boolean> by Delegates.notNull()
    var radiusState: State<Dp> by Delegates.notNull()
    var enabled: Boolean by Delegates.notNull()
    var glowColor: Color by Delegates.notNull()
    var pressedScale: Float by Delegates.notNull()

    override fun invoke(drawScope: DrawScope) {
        if (alphaState.value.toFloat() > 0f && enabled) {
            val pressScale = if (!pressedState.value) 1f else pressedScale
            // Example: a 170 by 100 px area gives 100 px, and an extra radius of 8dp at density 2
            // adds 16 px, for 116 px.
            val glowRadiusBase = drawScope.size.maxDimension / 1.7f
            val glowRadius = glowRadiusBase + with(drawScope) { radiusState.value.toPx() }
            // With alpha 0.5, this is 0.5 × 1.3 = 0.65 unpressed, and 0.52 when pressed with a
            // pressedScale of 0.8.
            val glowAlpha = alphaState.value.toFloat() * 1.3f * pressScale

            drawScope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(glowColor.copy(alpha = glowAlpha), Color.Transparent),
                    center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f),
                    radius = glowRadius
                ),
                radius = glowRadius,
                center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f)
            )
        }
    }
}
