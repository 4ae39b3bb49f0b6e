/*
 * Two IO helpers over GameFolderRepository: one removes a folder even if the caller is cancelled,
 * the other lists the emulators that match a game's system and file extension.
 */
package app.emulator

import emulators.EmulatorUtils
import app.emulator.option.EmulatorOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

suspend fun loadLibrarySetup(tree: GameFolderRepository, path: String) {
    val action = tree.uriProvider.get()
    // Runs to the end even when the caller is cancelled
    withContext(Dispatchers.IO + NonCancellable) {
        action.removeFolder(path)
    }
}

suspend fun loadGameSystemEntries(repositoryTree: GameFolderRepository, sysId: String): List<EmulatorOption>? {
    // Only the first emission of loadGame and its first game are used; no game gives null.
    val game = repositoryTree.database.loadGame(sysId).first().firstOrNull() ?: return null
    // The extension comes from absolutePath when it is set, otherwise from relativePath;
    // "roms/a.sfc" gives "sfc".
    val extension = File(game.absolutePath ?: game.relativePath).extension
    return EmulatorUtils.findEmulators(repositoryTree.context, sysId, extension).map {
        EmulatorOption(it.packageName, it.label, it.command, it.expectedExtension)
    }
}
