package app.animation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.feed.ThemeColors

/**
 * Background brushes for focusable cards, in the theme's gradient colors: strong while the card
 * is focused, translucent otherwise.
 */
object BrushFactory {

    /** The theme gradient at 0.9 alpha while [isFocused], at 0.4 and 0.3 otherwise. */
    @Composable
    @JvmStatic
    fun focusBrush(isFocused: Boolean): Brush =
        if (isFocused) {
            Brush.linearGradient(
                listOf(
                    ThemeColors.gradientStartColor().copy(alpha = 0.9f),
                    ThemeColors.gradientEndColor().copy(alpha = 0.9f),
                )
            )
        } else {
            Brush.linearGradient(
                listOf(
                    ThemeColors.gradientStartColor().copy(alpha = 0.4f),
                    ThemeColors.gradientEndColor().copy(alpha = 0.3f),
                )
            )
        }

    /** Same as [focusBrush]. */
    @Composable
    @JvmStatic
    fun brush(isFocused: Boolean): Brush = focusBrush(isFocused)

    /** Same as [focusBrush]. */
    @Composable
    @JvmStatic
    fun createBrush(isFocused: Boolean): Brush = focusBrush(isFocused)
}
