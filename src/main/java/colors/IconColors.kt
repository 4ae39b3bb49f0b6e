package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/** The box behind an icon or preview on a card: the theme's tile colour. */
@Composable
@ReadOnlyComposable
fun iconContainerColor(): Color = ThemeColors.tileColor()

/** The tint of an icon drawn in that box. */
@Composable
@ReadOnlyComposable
fun iconTint(): Color = ThemeColors.iconTint()
