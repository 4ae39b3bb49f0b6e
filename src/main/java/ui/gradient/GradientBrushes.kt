package ui.gradient

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// The card and border brushes of CardGradients and BorderBrushFactory as top-level functions, for
// the callers that import them one by one.

/** The main card gradient of a card that is [isFocused] or idle. */
@Composable
fun cardBackgroundBrush(isFocused: Boolean): Brush = CardGradients.cardGradient(isFocused = isFocused)

/** The subtle card gradient, vivid while [isActive]. */
@Composable
fun subtleCardGradient(isActive: Boolean): Brush = CardGradients.subtleCardGradient(isActive)

/** The focus outline over [colors] while [isFocused], the flat idle outline otherwise. */
@Composable
fun focusBorderBrush(isFocused: Boolean, colors: List<Color>): Brush = BorderBrushFactory.borderBrush(isFocused, colors)

/** Same as [focusBorderBrush]. */
@Composable
fun borderBrush(isFocused: Boolean, colors: List<Color>): Brush = BorderBrushFactory.borderBrush(isFocused, colors)

/** The main card gradient of a card that is [focused] or idle. */
@Composable
fun cardGradient(focused: Boolean): Brush = CardGradients.cardGradient(isFocused = focused)

/** The gradient over [colors] while [enabled], the flat idle outline otherwise. */
fun gradientBorderBrush(enabled: Boolean, colors: List<Color>): Brush = BorderBrushFactory.brushFor(enabled, colors)
