/*
 * Holds one game's metadata, play statistics and artwork or launch paths as a kotlinx serializable
 * data class. Only path, name and systemName lack defaults, so every other property may be left
 * out when building or decoding.
 */
package app.prefs

import kotlinx.serialization.Serializable

/**
 * Data class equality covers every property, including the mutable counters, so changing one
 * alters equals and hashCode.
 */
@Serializable
data class GameInfo(
    var path: String,
    var name: String,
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
    var systemName: String,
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
