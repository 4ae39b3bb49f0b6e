package app.ixtelor.theme

import androidx.compose.ui.graphics.Color
import kotlin.math.pow

/**
 * Dark candidate for readable foregrounds.
 */
internal val blackColor = Color(0xFF14100C).value

internal val whiteColor = Color.White.value

/**
 * Blends the foreground over the background by the foreground's alpha into an opaque color.
 */
internal fun blend(
    foreground: ULong,
    background: ULong,
): ULong {
    // At alpha 0.5, each channel is half foreground and half background. The result is always
    // opaque.
    val alpha = Color(foreground).alpha
    val inverse = 1f - alpha

    return Color(
        red = Color(foreground).red * alpha + Color(background).red * inverse,
        green = Color(foreground).green * alpha + Color(background).green * inverse,
        blue = Color(foreground).blue * alpha + Color(background).blue * inverse,
        alpha = 1f,
    ).value
}

/**
 * WCAG contrast ratio between two colors.
 */
internal fun contrastRatio(
        a: ULong,
        b: ULong,
    ): Double {
        val la = relativeLuminance(a)
        val lb = relativeLuminance(b)
        val brighter = maxOf(la, lb)
        val darker = minOf(la, lb)

        // The 0.05 terms keep the ratio finite for pure black, so the result always falls between
        // 1 and 21.
        return (brighter + 0.05) / (darker + 0.05)
    }

/**
 * Returns the light or dark candidate that yields the stronger contrast against the supplied background.
 */
internal fun contrastingColor(
        color: ULong,
    ): ULong =
        if (contrastRatio(blackColor, color) >= contrastRatio(whiteColor, color)) {
            // On a tie, the dark candidate wins.
            blackColor
        } else {
            whiteColor
        }

/** [contrastRatio] of two colors. */
internal fun contrastRatio(
        a: Color,
        b: Color,
    ): Double = contrastRatio(a.value, b.value)

/** [contrastingColor] of a color. */
internal fun contrastingColor(
        color: Color,
    ): Color = Color(contrastingColor(color.value))

/**
 * Relative luminance.
 */
internal fun relativeLuminance(
        color: ULong,
    ): Double = 0.2126 * linearize(Color(color).red) + 0.7152 * linearize(Color(color).green) + 0.0722 * linearize(Color(color).blue)

/**
 * Linearize.
 */
private fun linearize(
    value: Float,
): Double {
    val raw = value.toDouble()

    // This is the piecewise sRGB transfer curve: linear near zero and a 2.4 power above.
    return if (raw <= 0.04045) {
        raw / 12.92
    } else {
        ((raw + 0.055) / 1.055).pow(2.4)
    }
}
