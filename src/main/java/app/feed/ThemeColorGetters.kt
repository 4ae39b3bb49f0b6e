package app.feed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

// The colors of ThemeColors as top-level getters, for the callers that import them one by one.

@Composable
@ReadOnlyComposable
fun themePrimaryColor(): Color = ThemeColors.primary()

@Composable
@ReadOnlyComposable
fun themeSecondaryColor(): Color = ThemeColors.secondary()

@Composable
@ReadOnlyComposable
fun themeAccentColor(): Color = ThemeColors.accent()

@Composable
@ReadOnlyComposable
fun themeSurfaceColor(): Color = ThemeColors.surface()

@Composable
@ReadOnlyComposable
fun primaryAccent(): Color = ThemeColors.primaryAccent()

@Composable
@ReadOnlyComposable
fun secondaryAccent(): Color = ThemeColors.secondaryAccent()

@Composable
@ReadOnlyComposable
fun accentColor(): Color = ThemeColors.accentColor()

@Composable
@ReadOnlyComposable
fun dialogContainerColor(): Color = ThemeColors.dialogContainerColor()

val primary: Color
    @Composable @ReadOnlyComposable get() = ThemeColors.primary()

val secondary: Color
    @Composable @ReadOnlyComposable get() = ThemeColors.secondary()

val accent: Color
    @Composable @ReadOnlyComposable get() = ThemeColors.accent()

@Composable
@ReadOnlyComposable
fun secondaryAccentColor(): Color = ThemeColors.secondaryAccent()

/** The colour of content drawn on the accent colour. */
@Composable
@ReadOnlyComposable
fun accentContent(): Color = MaterialTheme.colorScheme.onTertiary

/** The tint of icons on the theme's surfaces. */
@Composable
@ReadOnlyComposable
fun iconTintColor(): Color = ThemeColors.tint()

/** The container colour of dialogs. */
@Composable
@ReadOnlyComposable
fun dialogBackgroundColor(): Color = ThemeColors.dialogContainerColor()
