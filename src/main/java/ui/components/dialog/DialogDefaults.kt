package ui.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/** Width in dp of a plain dialog card such as ConfirmationDialog. */
const val BASIC_DIALOG_WIDTH = 400

/** Fill of a primary dialog button that has no focus: the theme's primary colour, half transparent. */
@Composable
fun getFocusColor(): Color = ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f)
