package app.ui.brushes

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import ui.gradient.BorderBrushFactory
import ui.gradient.cardBackgroundBrush

/** The fill of a focusable card: the theme's card gradient, vivid while [isFocused]. */
@Composable
fun focusGlowBrush(isFocused: Boolean): Brush = cardBackgroundBrush(isFocused)

/** The outline of a focusable card: the theme's gradient while [isFocused], a faint flat line otherwise. */
@Composable
fun focusBorderBrush(isFocused: Boolean): Brush = BorderBrushFactory.focusBorder(isFocused)
