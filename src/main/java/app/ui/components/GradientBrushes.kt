package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.gradient.BorderBrushFactory

/** Border brushes over theme colors. */
object GradientBrushes {
    /** The linear gradient over [colors] while [enabled], the flat idle outline otherwise. */
    fun gradient(enabled: Boolean, colors: List<Color>): Brush = BorderBrushFactory.gradientBrush(enabled, colors)

    /** [gradient] over the theme's gradient colors. */
    @Composable
    fun gradient(enabled: Boolean): Brush = BorderBrushFactory.gradientBorder(enabled)

    /** Same as [gradient]. */
    fun createGradient(enabled: Boolean, colors: List<Color>): Brush = gradient(enabled, colors)
}
