package app.library5

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.CachePolicy
import coil.request.SuccessResult

// The logo is sampled on a square grid of this many pixels per side.
private const val LOGO_GRID_SIZE = 48

// Contrast ratio below which a logo pixel counts as blending into the background.
private val BASEMARK_CONTRAST_RATIO = 3.0f

/**
 * Decides whether a logo blends into a background colour by sampling it at low resolution.
 */
internal class ContrastChecker(
    private val context: Context,
    private val url: String,
    private val background: Color
) {

    /**
     * Returns true when the logo blends in, and false when it stands out, fails to load or has no
     * visible pixels.
     */
    suspend fun check(): Boolean {
        // Software bitmaps are required because hardware bitmaps cannot be read with getPixels.
        val request = buildImageRequest(context, url)
            .size(LOGO_GRID_SIZE)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()
        val drawable = Coil.imageLoader(context).execute(request)
            .let { it as? SuccessResult }
            ?.drawable
            ?: return false

        // 48 × 48 gives 2304 samples.
        val pixels = IntArray(LOGO_GRID_SIZE * LOGO_GRID_SIZE)
        drawable.toBitmap(LOGO_GRID_SIZE, LOGO_GRID_SIZE, Bitmap.Config.ARGB_8888)
            .getPixels(pixels, 0, LOGO_GRID_SIZE, 0, 0, LOGO_GRID_SIZE, LOGO_GRID_SIZE)

        // Only pixels that are at least half opaque count as part of the logo.
        val visible = pixels.filter { it ushr 24 >= 128 }
        if (visible.isEmpty()) return false

        val backgroundLuminance = background.luminance()
        // Uses the WCAG contrast ratio. For example, white on black gives (1 + 0.05) / (0 + 0.05)
        // = 21.
        val lowContrast = visible.count { pixel ->
            val logoLuminance = Color(pixel).luminance()
            val lighter = maxOf(logoLuminance, backgroundLuminance)
            val darker = minOf(logoLuminance, backgroundLuminance)
            (lighter + 0.05f) / (darker + 0.05f) < BASEMARK_CONTRAST_RATIO
        }

        // The logo blends in when at least half of its visible pixels have low contrast.
        return lowContrast * 2 >= visible.size
    }
}
