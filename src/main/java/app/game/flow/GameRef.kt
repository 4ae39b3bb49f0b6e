/*
 * Holds one game's system, file location, title, optional emulator and launch details, artwork and
 * source folder.
 */
package app.game.flow

data class GameRef(
    val systemName: String,
    val path: String,
    val title: String,
    val absolutePath: String? = null,
    val emulatorPackage: String?,
    val launchCommand: String?,
    val artworkPath: String?,
    val sourceTreeUri: String? = null,
)
