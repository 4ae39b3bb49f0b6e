package brushes

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

/** Background of a focusable card: the vibrant card gradient while [isFocused], translucent otherwise. */
@Composable
fun backgroundBrushForState(isFocused: Boolean): Brush = CardGradients.cardGradient(isFocused = isFocused)

/** Border of a focusable card in the theme's gradient colors while [isFocused], a faint outline otherwise. */
@Composable
fun getBorderBrushForState(isFocused: Boolean): Brush = BorderBrushFactory.focusBorder(isFocused)

/** Border of a focusable card in [colors] while [isFocused], a faint outline otherwise. */
fun getBorderBrushForState(isFocused: Boolean, colors: List<Color>): Brush = BorderBrushFactory.brushFor(isFocused, colors)

/** Same as [backgroundBrushForState]. */
@Composable
fun focusBackgroundBrush(isFocused: Boolean): Brush = backgroundBrushForState(isFocused)

/** Same as [getBorderBrushForState]: the add-jingle form's borders. */
@Composable
fun focusBorderBrush(isFocused: Boolean): Brush = getBorderBrushForState(isFocused)
