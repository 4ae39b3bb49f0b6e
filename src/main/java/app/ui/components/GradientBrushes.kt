package app.ui.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.gradient.BorderBrushFactory

/** Border brushes over theme colors. */
object GradientBrushes {
    /** The linear gradient over [colors] while [enabled], the flat idle outline otherwise. */
    fun gradient(enabled: Boolean, colors: List<Color>): Brush = BorderBrushFactory.gradientBrush(enabled, colors)
}
