/*
 * Combines a subset of a game's fields with a nullable path for the cover and for each other
 * artwork kind, all read-only.
 */
package app.library2

/**
 * Unlike GameEntity it has no description, release date, checksums or emulator core, but it adds
 * the media paths.
 */
data class GameInfoRow(
    val gameId: Long,
    val systemId: String,
    val absolutePath: String?,
    val relativePath: String,
    val displayName: String,
    val rating: Float?,
    val developer: String?,
    val publisher: String?,
    val genre: String?,
    val isFavorite: Boolean,
    val playCount: Int,
    val playTimeMinutes: Int,
    val lastPlayed: Long?,
    val emulatorPackage: String?,
    val launchCommand: String?,
    val coverPath: String?,
    val physicalMediaPath: String?,
    val marqueePath: String?,
    val screenshotPath: String?,
    val fanartPath: String?,
    val titlescreenPath: String?,
    val miximagePath: String?
)
