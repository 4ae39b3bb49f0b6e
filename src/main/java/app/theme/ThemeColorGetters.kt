package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/** The current theme's primary colour. */
@Composable
@ReadOnlyComposable
fun primaryColor(): Color = ThemeColors.primaryColor()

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

/** The theme's background colour. */
@Composable
@ReadOnlyComposable
fun backgroundColor(): Color = ThemeColors.backgroundColor()

/** The background of the app's screens. */
@Composable
@ReadOnlyComposable
fun appBackgroundColor(): Color = ThemeColors.backgroundColor()

/** The OLED background colour of full screens. */
@Composable
@ReadOnlyComposable
fun getOledBackgroundColor(): Color = ThemeColors.getOledBackgroundColor()

/** The OLED colour of cards. */
@Composable
@ReadOnlyComposable
fun getOledCardColor(): Color = ThemeColors.getOledCardColor()

/** The container colour of dialogs. */
@Composable
@ReadOnlyComposable
fun dialogBackgroundColor(): Color = ThemeColors.dialogContainerColor()

/** The background of the app drawer. */
@Composable
@ReadOnlyComposable
fun drawerBackgroundColor(): Color = ThemeColors.backgroundColor()

/** The colour of the app drawer's drag handle. */
@Composable
@ReadOnlyComposable
fun drawerHandleColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
