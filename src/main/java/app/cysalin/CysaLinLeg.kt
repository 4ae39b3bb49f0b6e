/*
 * Describes one delayed, eased float transition that valueAt samples by elapsed milliseconds.
 */
package app.cysalin

import androidx.compose.animation.core.Easing

data class CysaLinLeg(
    val from: Float,
    val to: Float,
    val delayMillis: Int,
    val durationMillis: Int,
    val easing: Easing,
) {
    fun valueAt(elapsedMillis: Float): Float {
        if (durationMillis == 0) return if (elapsedMillis >= delayMillis) to else from
        // With delay 100 and duration 200, elapsed 200 gives progress 0.5. Anything past 300
        // clamps to 1, which yields to.
        val progress = ((elapsedMillis - delayMillis) / durationMillis).coerceIn(0f, 1f)
        return from + ((to - from) * easing.transform(progress))
    }
}
