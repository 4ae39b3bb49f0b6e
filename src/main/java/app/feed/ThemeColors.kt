package app.feed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colors of the current theme, read from the color scheme that the app's MaterialTheme
 * provides, so callers follow a theme change on their next recomposition. The accent is the
 * scheme's tertiary color; gradients run from primary to secondary.
 */
object ThemeColors {

    @Composable
    @ReadOnlyComposable
    fun primary(): Color = MaterialTheme.colorScheme.primary

    @Composable
    @ReadOnlyComposable
    fun tertiaryColor(): Color = MaterialTheme.colorScheme.tertiary

    @Composable
    @ReadOnlyComposable
    fun primaryColor(): Color = primary()

    @Composable
    @ReadOnlyComposable
    fun primaryAccent(): Color = primary()

    @Composable
    @ReadOnlyComposable
    fun secondary(): Color = MaterialTheme.colorScheme.secondary

    @Composable
    @ReadOnlyComposable
    fun secondaryColor(): Color = secondary()

    @Composable
    @ReadOnlyComposable
    fun secondaryAccent(): Color = secondary()

    @Composable
    @ReadOnlyComposable
    fun accent(): Color = MaterialTheme.colorScheme.tertiary

    @Composable
    @ReadOnlyComposable
    fun accentColor(): Color = accent()

    @Composable
    @ReadOnlyComposable
    fun gradientStartColor(): Color = primary()

    @Composable
    @ReadOnlyComposable
    fun gradientEndColor(): Color = secondary()

    @Composable
    @ReadOnlyComposable
    fun onSurface(): Color = MaterialTheme.colorScheme.onSurface

    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = onSurface()

    @Composable
    @ReadOnlyComposable
    fun surface(): Color = MaterialTheme.colorScheme.surface

    @Composable
    @ReadOnlyComposable
    fun surfaceColor(): Color = surface()

    @Composable
    @ReadOnlyComposable
    fun getSurfaceColor(): Color = surface()

    @Composable
    @ReadOnlyComposable
    fun surfaceVariant(): Color = MaterialTheme.colorScheme.surfaceVariant

    @Composable
    @ReadOnlyComposable
    fun cardColor(): Color = surfaceVariant()

    @Composable
    @ReadOnlyComposable
    fun cardBackgroundColor(): Color = surfaceVariant()

    @Composable
    @ReadOnlyComposable
    fun tileColor(): Color = surfaceVariant()

    @Composable
    @ReadOnlyComposable
    fun background(): Color = MaterialTheme.colorScheme.background

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color = background()

    @Composable
    @ReadOnlyComposable
    fun errorColor(): Color = MaterialTheme.colorScheme.error

    @Composable
    @ReadOnlyComposable
    fun getThemePrimaryColor(): Color = primary()

    @Composable
    @ReadOnlyComposable
    fun getThemeSecondaryColor(): Color = secondary()

    @Composable
    @ReadOnlyComposable
    fun getOledBackgroundColor(): Color = background()

    @Composable
    @ReadOnlyComposable
    fun oledBackgroundColor(): Color = background()

    @Composable
    @ReadOnlyComposable
    fun getThemeAccentColor(): Color = accent()

    @Composable
    @ReadOnlyComposable
    fun getOledCardColor(): Color = cardColor()

    /** The outline of a dialog card, the theme's primary colour (callers soften it with alpha). */
    @Composable
    @ReadOnlyComposable
    fun getBorderColor(): Color = primary()

    @Composable
    @ReadOnlyComposable
    fun getAccentColor(): Color = accent()

    val themePrimaryColor: Color
        @Composable @ReadOnlyComposable get() = primary()

    val themeSecondaryColor: Color
        @Composable @ReadOnlyComposable get() = secondary()

    val primary: Color
        @Composable @ReadOnlyComposable get() = primary()

    val accent: Color
        @Composable @ReadOnlyComposable get() = accent()

    val sheetBackground: Color
        @Composable @ReadOnlyComposable get() = surface()

    val themeAccentColor: Color
        @Composable @ReadOnlyComposable get() = accent()

    val themeBackgroundColor: Color
        @Composable @ReadOnlyComposable get() = background()

    /** The accent the landatro search sheet tints its spinner, repo icons and select buttons with. */
    val current: Color
        @Composable @ReadOnlyComposable get() = accent()

    /** The colour of the option in force and of the focused one (the search's app options). */
    val selectedColor: Color
        @Composable @ReadOnlyComposable get() = primary()

    val themeCardColor: Color
        @Composable @ReadOnlyComposable get() = cardColor()

    val cardLightColor: Color
        @Composable @ReadOnlyComposable get() = cardColor()

    val oledCardLightColor: Color
        @Composable @ReadOnlyComposable get() = getOledCardColor()

    @Composable
    @ReadOnlyComposable
    fun tint(): Color = onSurface()

    @Composable
    @ReadOnlyComposable
    fun panelBackground(): Color = surface()

    @Composable
    @ReadOnlyComposable
    fun dialogContainerColor(): Color = MaterialTheme.colorScheme.surfaceContainerHigh

    @Composable
    @ReadOnlyComposable
    fun focusColor(): Color = accent()

    /** The dock's background until the user picks one: the dark secondary gray (0xFF212121). */
    val defaultDockColor: Color = Color(0xFF212121)

    /** The fill of an unselected option card. */
    @Composable
    @ReadOnlyComposable
    fun baseColor(): Color = cardColor()

    @Composable
    @ReadOnlyComposable
    fun borderColor(): Color = getBorderColor()

    /** The fill of a focused option, as the folder background dialog's buttons take it. */
    @Composable
    @ReadOnlyComposable
    fun activeTint(): Color = primary()

    /** The fill of an unfocused option. */
    @Composable
    @ReadOnlyComposable
    fun idleTint(): Color = getOledCardColor()

    /** The end of a focused option's border gradient. */
    @Composable
    @ReadOnlyComposable
    fun accentTint(): Color = secondary()

    @Composable
    @ReadOnlyComposable
    fun getThemeBackgroundColor(): Color = background()

    @Composable
    @ReadOnlyComposable
    fun containerColor(): Color = background()

    @Composable
    @ReadOnlyComposable
    fun dialogColor(): Color = dialogContainerColor()

    @Composable
    @ReadOnlyComposable
    fun textPrimary(): Color = onSurface()

    @Composable
    @ReadOnlyComposable
    fun contentColor(): Color = onSurface()

    @Composable
    @ReadOnlyComposable
    fun iconTint(): Color = tint()

    @Composable
    @ReadOnlyComposable
    fun secondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

    @Composable
    @ReadOnlyComposable
    fun outlineColor(): Color = MaterialTheme.colorScheme.outline

    @Composable
    @ReadOnlyComposable
    fun danger(): Color = errorColor()
}
