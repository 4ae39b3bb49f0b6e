package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.feed.ThemeColors

/** The current theme's secondary colour. */
@Composable
@ReadOnlyComposable
fun secondaryColor(): Color = ThemeColors.secondaryColor()

/** The current theme's tertiary colour. */
@Composable
@ReadOnlyComposable
fun tertiaryColor(): Color = ThemeColors.tertiaryColor()

/** The start of the theme's gradients. */
@Composable
@ReadOnlyComposable
fun gradientStartColor(): Color = ThemeColors.gradientStartColor()

/** The end of the theme's gradients. */
@Composable
@ReadOnlyComposable
fun gradientEndColor(): Color = ThemeColors.gradientEndColor()

/** The background of the app's screens. */
@Composable
@ReadOnlyComposable
fun appBackgroundColor(): Color = ThemeColors.backgroundColor()

/** The background of full screens (the widget picker's), as a brush: the app's background colour. */
@Composable
@ReadOnlyComposable
fun screenBackgroundBrush(): Brush = SolidColor(appBackgroundColor())

/** The OLED background colour of full screens. */
@Composable
@ReadOnlyComposable
fun getOledBackgroundColor(): Color = ThemeColors.getOledBackgroundColor()

/** The OLED colour of cards. */
@Composable
@ReadOnlyComposable
fun getOledCardColor(): Color = ThemeColors.getOledCardColor()
