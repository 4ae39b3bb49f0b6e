package app.spotlight

import androidx.compose.ui.graphics.Color
import app.ixtelor.theme.blend
import app.ixtelor.theme.contrastRatio
import app.ixtelor.theme.relativeLuminance

/** Mean colour of the pixels whose alpha is at least 128, or `null` when there are none. */
fun averageColor(pixels: IntArray): Color? {
    // Long sums cannot overflow for any array length, while Int sums overflow past about 8.4
    // million white pixels.
    var r = 0L
    var g = 0L
    var b = 0L
    var count = 0
    for (argb in pixels) {
        // ushr keeps alpha in 0..255; shr would make any alpha of 128 or more negative and skip
        // every opaque pixel.
        if (argb ushr 24 < 128) continue
        r += (argb shr 16) and 0xFF
        g += (argb shr 8) and 0xFF
        b += argb and 0xFF
        count++
    }
    if (count == 0) return null
    // Integer division truncates, so averaging 255 and 0 gives 127.
    return Color((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
}

/**
 * Derive the wash from the dominant colour and pick the accent colour that reads over it.
 *
 * A missing or near-black dominant colour falls back to the palette's raised colour and marks
 * the scheme as plated. The focus colour is kept only if it reaches a 3:1 contrast against the
 * wash composited over black and the art scrim; otherwise the high-emphasis text colour is used.
 */
fun buildScheme(dominant: Color?, palette: SpotlightPalette): WashScheme {
    // A seed below 0.05 luminance counts as missing.
    val seed = dominant?.takeIf { relativeLuminance(it) >= 0.05 }
    val plated = seed == null
    // The fallback colour gets the same 0.35 alpha as a real seed.
    val wash = (seed ?: palette.raised).copy(alpha = 0.35f)
    val inner = wash.blend(Color.Black)
    val backdrop = palette.artScrim.blend(inner)
    val accent = if (contrastRatio(palette.focus, backdrop) >= 3.0) palette.focus else palette.textHigh
    return WashScheme(wash = wash, accent = accent, plated = plated)
}
