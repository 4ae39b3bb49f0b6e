package app.theme

import androidx.compose.ui.graphics.Color

/** Relative luminance of [color] (0 for black, 1 for white), on the sRGB transfer curve. */
fun relativeLuminance(color: Color): Double = app.ixtelor.theme.relativeLuminance(color.value)
