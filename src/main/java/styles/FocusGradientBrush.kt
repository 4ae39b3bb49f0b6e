package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.animation3.BrushFactory

/** Background of a focusable settings card: the theme gradient, strong while [isFocused]. */
@Composable
fun focusGradientBrush(isFocused: Boolean): Brush = BrushFactory.focusBrush(isFocused)
