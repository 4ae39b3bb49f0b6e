package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/** The background of full screens. */
@Composable
@ReadOnlyComposable
fun screenBackgroundColor(): Color = ThemeColors.backgroundColor()

/** The colour of cards on full screens. */
@Composable
@ReadOnlyComposable
fun screenCardColor(): Color = ThemeColors.cardColor()

/** A card's border: the theme's primary colour while focused, else the scheme's outline variant. */
@Composable
@ReadOnlyComposable
fun cardBorderColor(focused: Boolean): Color =
    if (focused) ThemeColors.primary() else MaterialTheme.colorScheme.outlineVariant
