package app.colors

/**
 * An accent colour ([color], opaque ARGB) and whether the content on it is dark. A disabled style
 * keeps no accent of its own; with [autoContrast] the content colour follows the accent's
 * contrast, otherwise [darkContent] stays as set. JarnHelpers.withAccentColor builds an enabled,
 * auto-contrast style from a colour and its computed content.
 */
data class AccentStyle(
    val color: Int,
    val darkContent: Boolean,
    val enabled: Boolean = true,
    val autoContrast: Boolean = true,
)
