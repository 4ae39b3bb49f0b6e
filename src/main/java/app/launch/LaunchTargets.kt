package app.launch

import app.game.flow.GameRef
import app.library.LibraryGame

/**
 * What a stored game launches as on the system named [platform]: its file under the system, its
 * title, its absolute path where known, and the emulator and command chosen for it.
 */
fun buildLaunchTarget(record: LibraryGame, platform: String): GameRef =
    GameRef(platform, record.relativePath, record.title, record.absolutePath, record.emulatorPackage, record.launchCommand, null)
