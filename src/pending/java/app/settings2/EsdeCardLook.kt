package app.settings2

/**
 * Artwork overrides for an ES-DE card, plus whether its header declares its own colors.
 */
data class EsdeCardLook(
    val arts: Map<ArtworkType?, String>,
    val headerSaysOwnColors: Boolean,
)
