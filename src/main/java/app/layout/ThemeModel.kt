package app.layout

/**
 * A parsed ES-DE theme: the theme of each system it covers, in the theme's order, and the
 * variant, colour scheme, font size and aspect ratio chosen for it.
 */
data class ThemeModel(
    @JvmField val systems: Map<String, SystemTheme>,
    @JvmField val selection: EsdeThemeSelection,
)
