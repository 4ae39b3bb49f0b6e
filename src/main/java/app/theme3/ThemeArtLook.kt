package app.theme3

import app.theme5.ThemeTint

/**
 * Tint colours of a theme art layer, plus the saturation and dimming it takes when unfocused.
 */
internal data class ThemeArtLook(
    val tint: ThemeTint?,
    val focusedTint: ThemeTint?,
    val unfocusedSaturation: Float,
    val unfocusedDimming: Float,
) {
    /** The (saturation, dimming) pair for [focusAmount]; both are 1 when it is null. */
    fun interpolate(focusAmount: Float?): Pair<Float, Float> {
        if (focusAmount == null) return 1f to 1f
        // Focus is clamped to [0, 1] and each result stays between its clamped unfocused value and
        // 1.
        val a = focusAmount.coerceIn(0f, 1f)
        val saturation = unfocusedSaturation.coerceIn(0f, 1f)
        // Linear from the unfocused value at 0 to 1 at full focus: saturation 0.4 at focus 0.5
        // gives 0.7.
        val sat = (1f - saturation) * a + saturation
        val dimming = unfocusedDimming.coerceIn(0f, 1f)
        val dim = (1f - dimming) * a + dimming
        return sat to dim
    }
}
