package app.ui.brush

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.animation3.BrushFactory

/** The theme gradient, strong while [isFocused] and translucent otherwise. */
@Composable
fun focusBrush(isFocused: Boolean): Brush = BrushFactory.focusBrush(isFocused)
