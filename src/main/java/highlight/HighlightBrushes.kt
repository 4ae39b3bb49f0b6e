package highlight

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors
import ui.gradient.cardGradient

/** A focusable control's background: the card gradient, brighter when focused. */
@Composable
fun highlightBrush(isFocused: Boolean): Brush = cardGradient(isFocused)

/** A focusable control's outline: the text colour when focused, a faint one otherwise. */
@Composable
fun highlightBorderColor(isFocused: Boolean): Color =
    if (isFocused) ThemeColors.onSurface() else ThemeColors.onSurface().copy(alpha = 0.3f)
