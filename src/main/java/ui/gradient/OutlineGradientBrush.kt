package ui.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import app.animation3.BrushFactory

/**
 * The brush GradientOutlineDrawer strokes an outline with: the packed ARGB [colors] spread evenly
 * along the diagonal from the top-left to the bottom-right corner of the drawn area. [brushSpec]
 * is the factory of the card brushes the outline goes with.
 */
class OutlineGradientBrush(
    private val colors: IntArray,
    private val brushSpec: BrushFactory,
) : ShaderBrush() {
    override fun createShader(size: Size): Shader =
        LinearGradientShader(
            from = Offset.Zero,
            to = Offset(size.width, size.height),
            colors = colors.map { Color(it) },
        )
}
