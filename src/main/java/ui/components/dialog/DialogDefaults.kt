package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import ui.gradient.BorderBrushFactory

/** Width in dp of a plain dialog card such as ConfirmationDialog. */
const val BASIC_DIALOG_WIDTH = 400

/** Width in dp of an options sheet such as AppsTabOptionsDialog; its minimum and maximum width alike. */
const val BOTTOM_SHEET_DIALOG_FIXED_WIDTH = BASIC_DIALOG_WIDTH

/** Width to height of the options sheet's layout card, whose two buttons share its width. */
const val BOTTOM_SHEET_DIALOG_ASPECT_RATIO = 2f

/**
 * Fills the element with [backgroundColor] in a shape with [shape] dp corners and outlines it with
 * a [borderWidth] line of the theme's border brush (its gradient while [isFocused]).
 */
@Composable
fun Modifier.themedBackgroundWithBorder(shape: Int, isFocused: Boolean, backgroundColor: Color, borderWidth: Dp): Modifier =
    background(backgroundColor, RoundedCornerShape(shape.dp))
        .border(borderWidth, BorderBrushFactory.borderBrush(isFocused), RoundedCornerShape(shape.dp))

/** Fill of a primary dialog button that has no focus: the theme's primary colour, half transparent. */
@Composable
fun getFocusColor(): Color = ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f)
