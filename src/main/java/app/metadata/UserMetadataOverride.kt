package app.metadata

import kotlinx.serialization.Serializable

// All fields optional
@Serializable
data class UserMetadataOverride(
    var displayName: String? = null,
    var description: String? = null,
    var developer: String? = null,
    var publisher: String? = null,
    var genre: String? = null,
    var players: String? = null,
    var releaseDate: String? = null,
    var rating: Float? = null,
    var artworkPath: String? = null,
    var screenshotPath: String? = null,
    var fanartPath: String? = null,
    var marqueeImagePath: String? = null,
)
