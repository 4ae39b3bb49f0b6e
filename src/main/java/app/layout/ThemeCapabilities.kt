/*
 * Describes what a theme offers: an optional name plus lists of variants, color schemes, font
 * sizes and aspect ratios.
 */
package app.layout

/**
 * Every field has a default, so a no-argument instance has a null name and empty lists.
 */
data class ThemeCapabilities(
    val themeName: String? = null,
    val variants: List<String> = emptyList(),
    val colorSchemes: List<String> = emptyList(),
    val fontSizes: List<String> = emptyList(),
    val aspectRatios: List<String> = emptyList()
) {
    /**
     * Prints under the EsdeThemeCapabilities label rather than the class name.
     */
    override fun toString(): String =
        "EsdeThemeCapabilities(themeName=$themeName, variants=$variants, colorSchemes=$colorSchemes, " +
            "fontSizes=$fontSizes, aspectRatios=$aspectRatios)"
}
