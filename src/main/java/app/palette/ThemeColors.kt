package app.palette

/**
 * A shared theme's colors as ARGB ints, in the order its stored form lists them after the version
 * and the dark flag.
 */
data class ThemeColors(
    val isDark: Boolean,
    val primary: Int,
    val onPrimary: Int,
    val background: Int,
    val onBackground: Int,
    val surface: Int,
    val onSurface: Int,
    val surfaceVariant: Int,
    val onSurfaceVariant: Int,
    val outline: Int,
    val error: Int,
    val onError: Int,
    val accent: Int,
    val onAccent: Int,
    val highlight: Int,
)
