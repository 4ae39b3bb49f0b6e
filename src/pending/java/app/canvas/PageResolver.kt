package app.canvas

import app.emulator.RomFolderScanner
import app.emulator.toGameRef
import app.library.GameBatch
import app.library.GameRepository
import app.library.LibraryGameWithArt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * Turns the picked ROMs into pages, one per ROM. A ROM picked with a library game
 * gets the game's art path and, when [remote] resolves the game, the resolved path;
 * a ROM without a game becomes a page holding only the ROM's id.
 */
internal class PageResolver {
    var store: GameRepository? = null
    var remote: RomFolderScanner? = null

    suspend fun resolve(list: List<CanvasRomPick>): List<Any> {
        val games = list.mapNotNull { it.game }
        // Library entries by game key
        val art: Map<String, LibraryGameWithArt> =
            if (games.isEmpty()) {
                emptyMap()
            } else {
                // Store must be set whenever any pick has a game, or this throws. Only the first
                // emission is read; duplicate keys keep the last entry.
                store!!.observeGame(flowOf(GameBatch(games, 0))).first().items.associateBy { it.game.key }
            }

        val result = ArrayList<Any>()
        for (p in list) {
            val g = p.game
            if (g == null) {
                // One page per pick, in input order.
                result.add(RomKeyPage(p.rom.id))
                continue
            }
            val artPath = art[g.key]?.defaultArtPath

            val scanner = remote
            // A failed lookup falls back to the ROM's own path
            val ref =
                if (scanner != null) {
                    // Any exception from the lookup is treated as no result.
                    runCatching { scanner.loadFromSafKey(g.toGameRef(artPath), g.key) }.getOrNull()
                } else {
                    null
                }
            val path = ref?.path ?: p.rom.path
            // The id joins system and path: system "snes" with path "a/b.sfc" gives
            // "snes/a/b.sfc".
            val c = CanvasRom("${g.systemId}/$path", p.rom.title, p.rom.systemName, path, artPath, p.rom.emulatorPackage, p.rom.launchCommand)
            result.add(RomPage(c))
        }

        return result
    }
}
