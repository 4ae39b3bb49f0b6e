package app.ui.compose2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Linear gradient brushes over a list of colors.
 */
object GradientBrushes {
    /** Runs [colors] from left to right when [horizontal], else from top to bottom. */
    fun linear(colors: List<Color>, horizontal: Boolean): Brush =
        if (horizontal) Brush.horizontalGradient(colors) else Brush.verticalGradient(colors)
}
