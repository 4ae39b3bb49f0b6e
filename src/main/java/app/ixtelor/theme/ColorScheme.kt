package app.ixtelor.theme

import androidx.compose.ui.graphics.Color

/**
 * The colors of a look: the eleven palette colors of [ThemeLooks] (fjord by default), the colors
 * drawn on accent, focus and danger, the translucent background, and the names the screens read
 * them by.
 */
data class ColorScheme(
    val background: Color = Color(0xFF0E1419),
    val surface: Color = Color(0xFF172028),
    val raised: Color = Color(0xFF212D37),
    val line: Color = Color(0xFF3C4C59),
    val textHigh: Color = Color(0xFFEAF3F8),
    val textMid: Color = Color(0xFFB7C7D2),
    val textLow: Color = Color(0xFF8FA2B0),
    val accent: Color = Color(0xFF5CC8F5),
    val onAccent: Color = contrastingColor(accent),
    val focus: Color = Color(0xFF9BE0FF),
    /** The text drawn on a focus fill. */
    val focusText: Color = Color(0xFF0A0908),
    val danger: Color = Color(0xFFFF8177),
    val onDanger: Color = contrastingColor(danger),
    val success: Color = Color(0xFF71DCA6),
    /** The background at 78% alpha, as the palette's translucent background. */
    val scrim: Color = background.copy(alpha = 0.78f),
) {
    val windowBackground: Color get() = background
    val text: Color get() = textHigh
    val textPrimary: Color get() = textHigh
    val textColor: Color get() = textHigh
    val bodyText: Color get() = textHigh
    val onBackground: Color get() = textHigh
    val primaryText: Color get() = textHigh
    val textStrong: Color get() = textHigh
    val title: Color get() = textHigh
    val body: Color get() = textHigh
    val content: Color get() = textHigh
    val icon: Color get() = textHigh
    val onSurface: Color get() = textHigh
    val onErrorContainer: Color get() = textHigh
    val textSecondary: Color get() = textMid
    val secondaryText: Color get() = textMid
    val onSurfaceVariant: Color get() = textMid
    val contentVariant: Color get() = textMid
    val mid: Color get() = textMid
    val readout: Color get() = textMid
    val textMuted: Color get() = textLow
    val muted: Color get() = textLow
    val subtle: Color get() = textLow
    val mutedText: Color get() = textLow
    val contentMuted: Color get() = textLow
    val hint: Color get() = textLow
    val textDisabled: Color get() = textLow
    val primary: Color get() = accent
    val secondary: Color get() = accent
    val tertiary: Color get() = accent
    val teal: Color get() = accent
    val sextOption: Color get() = accent
    val textSelected: Color get() = accent
    val highlight: Color get() = focus
    val onPrimary: Color get() = onAccent
    val onSecondary: Color get() = onAccent
    val onTertiary: Color get() = onAccent
    val focusFill: Color get() = focus
    val panel: Color get() = surface
    val elementBackground: Color get() = surface
    val container: Color get() = surface
    val surfaceVariant: Color get() = raised
    val surfaceSelected: Color get() = raised
    val chip: Color get() = raised
    val control: Color get() = raised
    val defaultItem: Color get() = raised
    val outline: Color get() = line
    val border: Color get() = line
    val track: Color get() = line
    /** A progress bar's filled part. */
    val fill: Color get() = accent
    val inactive: Color get() = line
    val error: Color get() = danger
    val errorContainer: Color get() = danger.copy(alpha = 0.24f)
    val warning: Color get() = PaletteWarning

    /** The light or dark text that reads best on [color]. */
    fun readableOn(color: Color): Color = contrastingColor(color)
}

private val PaletteWarning = Color(0xFFF2C14E)

/** The name some screens read the palette by. */
typealias JarnColors = ColorScheme
