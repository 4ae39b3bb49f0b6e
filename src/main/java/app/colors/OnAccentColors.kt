package app.colors

import androidx.compose.ui.graphics.Color
import app.ixtelor.theme.blackColor
import app.ixtelor.theme.whiteColor

/**
 * The two foregrounds that can sit on an accent: the theme's dark and light readable candidates
 * (the same pair ColorScheme's onAccent picks from).
 */
object OnAccentColors {
    val dark: Color = Color(blackColor)
    val light: Color = Color(whiteColor)
}
