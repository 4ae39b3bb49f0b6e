package theme

import androidx.compose.material3.MaterialTheme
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

/** The current theme's tertiary colour. */
@Composable
@ReadOnlyComposable
fun tertiaryAccentColor(): Color = ThemeColors.tertiaryColor()

/** The border colour of a focusable card: the theme's primary colour while focused, else none. */
@Composable
@ReadOnlyComposable
fun focusBorderColor(isFocused: Boolean): Color =
    if (isFocused) ThemeColors.getThemePrimaryColor() else Color.Transparent

/** The current theme's background colour. */
@Composable
@ReadOnlyComposable
fun backgroundColor(): Color = ThemeColors.backgroundColor()

/** The container colour of bottom sheets. */
@Composable
@ReadOnlyComposable
fun sheetBackgroundColor(): Color = ThemeColors.sheetBackground

/** The colour of text on the theme's surfaces. */
@Composable
@ReadOnlyComposable
fun textColor(): Color = ThemeColors.textColor()

/** The colour of content drawn on the theme's surfaces. */
@Composable
@ReadOnlyComposable
fun contentColor(): Color = ThemeColors.onSurface()

/** The current theme's primary colour. */
@Composable
@ReadOnlyComposable
fun primaryColor(): Color = ThemeColors.primaryColor()

/** The current theme's primary colour. */
@Composable
@ReadOnlyComposable
fun themePrimaryColor(): Color = ThemeColors.getThemePrimaryColor()

/** The current theme's secondary colour. */
@Composable
@ReadOnlyComposable
fun themeSecondaryColor(): Color = ThemeColors.getThemeSecondaryColor()

/** The current theme's accent colour. */
@Composable
@ReadOnlyComposable
fun themeAccentColor(): Color = ThemeColors.getThemeAccentColor()

/** The theme's surface colour. */
@Composable
@ReadOnlyComposable
fun surfaceColor(): Color = ThemeColors.surfaceColor()

/** The background of a panel laid over the screen. */
@Composable
@ReadOnlyComposable
fun panelBackgroundColor(): Color = ThemeColors.panelBackground()

/** The background behind a grid of results. */
@Composable
@ReadOnlyComposable
fun gridBackgroundColor(): Color = ThemeColors.backgroundColor()

/** The OLED background colour of full screens. */
@Composable
@ReadOnlyComposable
fun oledBackgroundColor(): Color = ThemeColors.oledBackgroundColor()

/** The container colour of the app drawer's sheet. */
@Composable
@ReadOnlyComposable
fun drawerContainerColor(): Color = ThemeColors.surfaceColor()

/** The background of the app drawer. */
@Composable
@ReadOnlyComposable
fun drawerBackgroundColor(): Color = ThemeColors.backgroundColor()

/** The colour of the app drawer's drag handle. */
@Composable
@ReadOnlyComposable
fun drawerHandleColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
