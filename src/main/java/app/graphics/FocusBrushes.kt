package app.graphics

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.animation3.BrushFactory
import ui.gradient.BorderBrushFactory

/** Background of a focusable settings card: the theme gradient, strong while [isFocused]. */
@Composable
fun brushFor(isFocused: Boolean): Brush = BrushFactory.focusBrush(isFocused)

/** Border of a focusable settings card: [colors] while [isFocused], the flat outline otherwise. */
fun gradientFor(isFocused: Boolean, colors: List<Color>): Brush = BorderBrushFactory.brushFor(isFocused, colors)
