package ui.gradient

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors
import app.providers.LocalProvidedValues

/**
 * Card gradient brush provider using theme colors.
 *
 * Provides card, empty state, and subtle card gradients that adapt to
 * OLED/selection state.
 */
object CardGradients {

    /**
     * Main card gradient — adapts to OLED mode.
     *
     * - OLED mode + not exempt + selected/focused/pressed: faint gradient
     * - OLED mode + not exempt + idle: plain card background
     * - Normal/exempt + selected/focused/pressed: vibrant gradient
     * - Normal/exempt + idle: translucent gradient
     */
    @Composable
    fun cardGradient(
        isSelected: Boolean = false,
        isFocused: Boolean = false,
        isPressed: Boolean = false,
        isExempt: Boolean = false,
    ): Brush {
        val themeManager = LocalProvidedValues.ThemeManagerLocal.current
        // Any one of the three flags counts as activated.
        val activated = isSelected || isFocused || isPressed

        val colors: List<Color> = when {
            // Exempt cards skip the OLED handling and use the normal branches below.
            themeManager.isOledModeEnabled() && !isExempt -> {
                if (activated) {
                    listOf(
                        ThemeColors.gradientStartColor().copy(alpha = 0.20f),
                        ThemeColors.gradientEndColor().copy(alpha = 0.10f),
                    )
                } else {
                    // Two equal stops give a flat fill in the plain card background.
                    listOf(
                        ThemeColors.cardBackgroundColor(),
                        ThemeColors.cardBackgroundColor(),
                    )
                }
            }
            activated -> {
                listOf(
                    ThemeColors.gradientStartColor().copy(alpha = 0.9f),
                    ThemeColors.gradientEndColor().copy(alpha = 0.9f),
                )
            }
            else -> {
                // The end stop is more transparent than the start (0.4 to 0.3), so the idle
                // gradient fades along its length.
                listOf(
                    ThemeColors.gradientStartColor().copy(alpha = 0.4f),
                    ThemeColors.gradientEndColor().copy(alpha = 0.3f),
                )
            }
        }

        // With no start or end given, the gradient runs from the top-left corner to the
        // bottom-right.
        return Brush.linearGradient(
            colors = colors,
        )
    }

    /** The main card gradient for a card that is only focused or not, under the name the list items use. */
    @Composable
    fun backgroundBrush(isFocused: Boolean): Brush = cardGradient(isFocused = isFocused)

    /** Empty state card gradient. */
    @Composable
    fun emptyStateGradient(isEmpty: Boolean): Brush {
        // These alphas match the non-OLED branches of cardGradient: 0.9 for the empty state,
        // 0.4/0.3 otherwise.
        val colors = if (isEmpty) {
            listOf(
                ThemeColors.gradientStartColor().copy(alpha = 0.9f),
                ThemeColors.gradientEndColor().copy(alpha = 0.9f),
            )
        } else {
            listOf(
                ThemeColors.gradientStartColor().copy(alpha = 0.4f),
                ThemeColors.gradientEndColor().copy(alpha = 0.3f),
            )
        }
        return Brush.linearGradient(
            colors = colors,
        )
    }

    /** Subtle card gradient — adapts to OLED mode. */
    @Composable
    fun subtleCardGradient(isActive: Boolean): Brush {
        val colors: List<Color> = if (isActive) {
            listOf(
                ThemeColors.gradientStartColor().copy(alpha = 0.6f),
                ThemeColors.gradientEndColor().copy(alpha = 0.6f),
            )
        } else {
            // OLED mode changes only the inactive colors; the active stops are the same in both
            // modes.
            val isOledMode = LocalProvidedValues.ThemeManagerLocal.current.isOledModeEnabled()
            val bgColor = if (isOledMode) ThemeColors.oledCardLightColor else ThemeColors.cardLightColor
            listOf(
                bgColor.copy(alpha = 0.5f),
                ThemeColors.cardBackgroundColor().copy(alpha = 0.5f),
            )
        }
        return Brush.linearGradient(
            colors = colors,
        )
    }

    /** The subtle card gradient under the name the folder dialog's buttons and rows use. */
    @Composable
    fun getSubtleCardGradient(isFocused: Boolean): Brush = subtleCardGradient(isFocused)
}
