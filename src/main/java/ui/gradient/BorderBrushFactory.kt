package ui.gradient

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/**
 * Border brush provider using theme colors, the outline counterpart of [CardGradients].
 *
 * - Focused (or enabled): a linear gradient over the given colors, by default the theme's
 *   gradient start and end colors at 0.8 and 0.6 alpha
 * - Otherwise: a flat 20% white outline, kept a Brush so both states fit the same border modifier
 */
object BorderBrushFactory {

    /** Border for a focusable card; the colors apply only while [isFocused]. */
    @Composable
    @JvmStatic
    fun borderBrush(isFocused: Boolean, colors: List<Color> = defaultColors()): Brush =
        create(isFocused, colors)

    /** Same as [borderBrush]. */
    @Composable
    @JvmStatic
    fun brush(isFocused: Boolean, colors: List<Color> = defaultColors()): Brush =
        create(isFocused, colors)

    /** Same as [borderBrush] with the theme's colors. */
    @Composable
    @JvmStatic
    fun focusBorder(isFocused: Boolean): Brush = create(isFocused, defaultColors())

    /** Same as [borderBrush] with the theme's colors. */
    @Composable
    @JvmStatic
    fun gradientBorder(isFocused: Boolean): Brush = create(isFocused, defaultColors())

    /** The gradient over [focusedColors] while [focused], the flat outline otherwise. */
    @JvmStatic
    fun brushFor(focused: Boolean, focusedColors: List<Color>): Brush = create(focused, focusedColors)

    /** The gradient over [colors] while [enabled], the flat outline otherwise. */
    @JvmStatic
    fun gradientBrush(enabled: Boolean, colors: List<Color>): Brush = create(enabled, colors)

    /** The gradient over [colors] while [enabled], the flat outline otherwise. */
    @JvmStatic
    fun create(enabled: Boolean, colors: List<Color>): Brush {
        // Two equal stops give a flat outline in the idle state.
        val stops = if (enabled) colors else listOf(IdleBorderColor, IdleBorderColor)
        return Brush.linearGradient(colors = stops)
    }

    @Composable
    private fun defaultColors(): List<Color> = listOf(
        ThemeColors.gradientStartColor().copy(alpha = 0.8f),
        ThemeColors.gradientEndColor().copy(alpha = 0.6f),
    )

    private val IdleBorderColor = Color.White.copy(alpha = 0.2f)
}
