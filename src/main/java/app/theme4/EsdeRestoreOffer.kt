package app.theme4

import kotlinx.serialization.Serializable

/**
 * An offer to restore an ES-DE theme import.
 */
@Serializable
data class EsdeRestoreOffer(
    var themeId: String,
    var sourceFolder: String,
    var variant: String?,
    var colorScheme: String?,
    var aspectRatio: String?,
)
