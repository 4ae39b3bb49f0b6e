package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.feed.themeAccentColor
import app.feed.themeSurfaceColor

/** The accent of a card's icon badge: the theme's accent colour. */
@Composable
fun tertiaryAccent(): Color = themeAccentColor()

/** The container colour of a dialog: the theme's surface colour. */
@Composable
fun dialogBackground(): Color = themeSurfaceColor()
