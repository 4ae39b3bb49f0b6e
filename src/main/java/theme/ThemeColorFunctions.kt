package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/** The current theme's primary colour. */
@Composable
@ReadOnlyComposable
fun primaryThemeColor(): Color = ThemeColors.getThemePrimaryColor()

/** The current theme's secondary colour. */
@Composable
@ReadOnlyComposable
fun secondaryThemeColor(): Color = ThemeColors.getThemeSecondaryColor()

/** The current theme's primary colour. */
@Composable
@ReadOnlyComposable
fun getThemePrimaryColor(): Color = ThemeColors.getThemePrimaryColor()

/** The current theme's secondary colour. */
@Composable
@ReadOnlyComposable
fun getThemeSecondaryColor(): Color = ThemeColors.getThemeSecondaryColor()

/** The current theme's accent colour. */
@Composable
@ReadOnlyComposable
fun accentColor(): Color = ThemeColors.accentColor()

/** The current theme's secondary accent colour. */
@Composable
@ReadOnlyComposable
fun secondaryAccentColor(): Color = ThemeColors.secondaryAccent()

/** The current theme's tertiary colour. */
@Composable
@ReadOnlyComposable
fun tertiaryAccentColor(): Color = ThemeColors.tertiaryColor()

/** The border colour of a focusable card: the theme's primary colour while focused, else none. */
@Composable
@ReadOnlyComposable
fun focusBorderColor(isFocused: Boolean): Color =
    if (isFocused) ThemeColors.getThemePrimaryColor() else Color.Transparent
