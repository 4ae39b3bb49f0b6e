/*
 * Color helpers for the theme editor: one finds a fill colour that reads against given surfaces,
 * one picks a palette colour by list item state, and one turns hue, saturation and lightness into
 * ARGB.
 */
package app.themeeditor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ixtelor.theme.ColorScheme as ThemePalette
import app.ixtelor.theme.findReadableColor
import kotlin.math.abs

fun contrastingArgb(surfaces: ArrayList<Color>, fill: Int): Int {
        // Alpha is forced to 1 so the fill's transparency plays no part in the search, and 4.5 is
        // the contrast ratio passed to findReadableColor.
        return findReadableColor(Color(fill).copy(alpha = 1.0f), 4.5, surfaces).toArgb()
}

fun getComponent(colors: ThemePalette, key: ListItemState): Int {
        // Maps by declaration position in ListItemState, so reordering its entries changes which
        // palette colour comes back; ordinal 6 gives accent.
        when (key.ordinal) {

                0 -> {
                        return colors.background
                }

                1 -> {
                        return colors.surface
                }

                2 -> {
                        return colors.raised
                }

                3 -> {
                        return colors.textHigh
                }

                4 -> {
                        return colors.textMid
                }

                5 -> {
                        return colors.textLow
                }

                6 -> {
                        return colors.accent
                }

                7 -> {
                        return colors.danger
                }

                8 -> {
                        return colors.success
                }

                else -> {
                        // Any ordinal past 8 throws.
                        throw NoWhenBranchMatchedException()
                }
        }
}

// converts hue (degrees), saturation and lightness to an opaque ARGB color
fun hsvToArgb(hsv: ThemeHsl): Int {
        val lightness = hsv.lightness
        val chroma = (1 - abs(2 * lightness - 1)) * hsv.saturation
        // mod keeps negative hues in range: -30 becomes 330, which is sector 5.5.
        val sector = hsv.hue.mod(360.0f) / 60.0f
        val x = (1 - abs(sector.mod(2.0f) - 1)) * chroma
        // Example: hue 210, saturation 1 and lightness 0.5 give chroma 1, sector 3.5 and x 0.5, so
        // branch 3 yields (0, 0.5, 1).
        val (red, green, blue) = when (sector.toInt()) {

                0 -> {
                        Triple(chroma, x, 0.0f)
                }

                1 -> {
                        Triple(x, chroma, 0.0f)
                }

                2 -> {
                        Triple(0.0f, chroma, x)
                }

                3 -> {
                        Triple(0.0f, x, chroma)
                }

                4 -> {
                        Triple(x, 0.0f, chroma)
                }

                else -> {
                        Triple(chroma, 0.0f, x)
                }
        }
        // Every channel is shifted by the same amount so the lightness comes out right; in the
        // example above match is 0.
        val match = lightness - chroma / 2
        return Color(red + match, green + match, blue + match).toArgb()
}
