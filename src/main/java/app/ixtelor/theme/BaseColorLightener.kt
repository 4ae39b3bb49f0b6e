package app.ixtelor.theme

import androidx.compose.ui.graphics.Color

/**
 * Maps a level from 0 to 100 to the base color with an alpha from 0.78 up to 1.
 */
internal class BaseColorLightener : Function1<Int, Color> {
    var baseColor: ULong = 0u

    override fun invoke(
        level: Int,
    ): Color {
        val progress = level / 100f

        // Level 0 gives alpha 0.78, level 50 gives 0.89, and level 100 gives full opacity.
        return Color(baseColor).copy(alpha = 0.78f + progress * (1f - 0.78f))
    }
}
