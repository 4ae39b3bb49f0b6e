/*
 * Holds optional palette colours and judges from them whether the theme is light.
 */
package app.layout

import androidx.compose.ui.graphics.Color
import app.theme.relativeLuminance

data class EsdeRawPalette(
    val bg: Color?,
    val surface: Color?,
    val textHigh: Color?,
    val textMid: Color?,
    val textLow: Color?,
    val accent: Color?,
) {
    /**
     * The theme is light when the background luminance exceeds 0.4, or when textHigh is darker
     * than the background. It is false whenever bg is null.
     */
    val isLightTheme: Boolean
        get() = bg?.let {
            val bgLum = relativeLuminance(it)
            bgLum > 0.4 || (textHigh != null && relativeLuminance(textHigh) < bgLum)
        } ?: false
}
