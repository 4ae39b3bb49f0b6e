package app.settings2

/**
 * Artwork of an ES-DE theme: its id, the per-system artwork and an optional
 * default artwork.
 */
data class EsdeThemeArt(
    val id: String,
    val systems: Map<String, String>,
    val defaultArt: String?,
)
