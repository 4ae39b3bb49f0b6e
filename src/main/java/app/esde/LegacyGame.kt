/*
 * A serializable record of one game's metadata, artwork paths, play statistics and launch
 * settings. Every property is mutable and has a default.
 */
package app.esde

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization can decode input that omits any
 * field, filling in empty strings, zeros, false or null.
 */
@Serializable
data class LegacyGame(
    var path: String = "",
    var name: String = "",
    var description: String? = null,
    var rating: Float = 0f,
    var releaseDate: String? = null,
    var developer: String? = null,
    var publisher: String? = null,
    var genre: String? = null,
    var players: String? = null,
    var isFavorite: Boolean = false,
    var playCount: Int = 0,
    var playTimeMinutes: Int = 0,
    var lastPlayed: String? = null,
    var systemName: String = "",
    var artworkPath: String? = null,
    var physicalMediaPath: String? = null,
    var marqueeImagePath: String? = null,
    var screenshotPath: String? = null,
    var fanartPath: String? = null,
    var titlescreenPath: String? = null,
    var miximagePath: String? = null,
    var emulatorPackage: String? = null,
    var romAbsolutePath: String? = null,
    var launchCommand: String? = null
)
