/*
 * Reads alternative-emulator choices from gamelist files and writes them into the library's game
 * rows. The list-taking importAltEmulators parses each file, matches per-game paths against the
 * game repository, and snapshots each system's ROMs with their current emulator. The no-argument
 * overload feeds it the file reader's jobs and resolves each label to an installed package and
 * core. It applies game choices first, applies system choices only to rows still without an
 * emulator, and saves all changed rows in one update.
 */
package app.esde

import android.util.Log
import java.io.File

import app.library5.LibraryRepository
class AltEmulatorImporter(
    private val library: LibraryRepository,
    private val systemRepository: SystemRepository,
    private val gameRepository: GameRepository,
    private val emulatorRepository: EmulatorRepository,
    private val fileReader: ScanFileReader,
) {
    suspend fun importAltEmulators(sources: List<GamelistJob>): EsdeAltEmulators {
        // Parse results per file, so a file named by several jobs is parsed only once if that
        // parse succeeds.
        val parsedGamelists = hashMapOf<File, GamelistAltEmulators?>()
        val systemResults = linkedMapOf<String, EsdeSystemAltEmulator>()
        val gameResults = linkedMapOf<String, EsdeGameAltEmulator>()
        // Skipped and matched hold distinct (file, raw path) pairs, and the size of their union
        // becomes total.
        val skipped = hashSetOf<Pair<File, String>>()
        val matchedOn = hashSetOf<Pair<File, String>>()

        for (source in sources) {
            val parts = parsedGamelists.getOrPut(source.file) {
                try {
                    AltEmulatorXmlParser.parse(source.file.readBytes().decodeToString())
                } catch (e: Exception) {
                    Log.w("EsdeAltEmulatorImport", "Could not read emulator choices from ${source.file.path}", e)
                    null
                }
            }
            val parsed = parts ?: continue
            // The ES-DE system name is the file's folder name, so a file inside a folder named
            // snes gives snes, and a file with no parent folder is skipped.
            val systemId = source.file.parentFile?.name ?: continue

            parsed.gameLabels.forEach { (rawPath, label) ->
                val game = gameRepository.findByJoinedPath(source.sourceId, source.systemId, rawPath)
                if (game == null) skipped += source.file to rawPath
                else {
                    matchedOn += source.file to rawPath
                    val key = AltEmulatorXmlParser.joinPath(game)
                    // putIfAbsent keeps the first label seen for a game, so a later job naming the
                    // same game cannot override it.
                    gameResults.putIfAbsent(
                        key,
                        EsdeGameAltEmulator(
                            key = key,
                            esdeSystem = systemId,
                            label = label,
                            ext = File(rawPath).extension,
                        ),
                    )
                }
            }

            val label = parsed.systemLabel ?: continue
            // Only the first labelled job for each library system records it and snapshots its
            // ROMs.
            if (source.systemId in systemResults) continue
            // rowEmulator captures each ROM's emulator package at this point, which later decides
            // whether a system choice may overwrite it.
            val roms = gameRepository.romsOnSystem(source.systemId).map { game ->
                EsdeSystemGame(
                    key = AltEmulatorXmlParser.joinPath(game),
                    rowEmulator = game.emulatorPackage,
                )
            }
            systemResults[source.systemId] = EsdeSystemAltEmulator(
                systemId = source.systemId,
                esdeSystem = systemId,
                label = label,
                roms = roms,
            )
        }

        return EsdeAltEmulators(
            systems = systemResults.values.toList(),
            games = gameResults.values.toList(),
            total = (skipped + matchedOn).size,
        )
    }

    /**
     * Imports ES-DE's alternative emulators from the gamelists the ES-DE import reads into the library's games: a
     * game's own emulator becomes its emulator, a system's becomes the emulator of its games that have none of
     * their own (those that have one are kept). A label that names no installed app is skipped.
     */
    suspend fun importAltEmulators(): EsdeAltEmulatorResult {
        val found = importAltEmulators(fileReader.gamelistJobs())
        val skipped = ArrayList<EsdeAltEmulatorSkip>()
        val byKey = HashMap<String, app.library2.GameEntity>()
        // On a miss, loads every game of the system named before the key's first slash and indexes
        // each one by joined path, so later keys from that system are found without another query.
        suspend fun game(key: String) = byKey[key] ?: gameRepository.romsOnSystem(key.substringBefore('/'))
            .onEach { byKey[AltEmulatorXmlParser.joinPath(it)] = it }.let { byKey[key] }
        fun choose(esdeSystem: String, label: String): Pair<String, String?>? {
            // A label that is blank before any " (" suffix counts as unknown, while a label such
            // as "Foo (Bar)" is checked against installed emulators, and failing that check means
            // the app is not installed.
            val known = label.substringBefore(" (").isNotBlank()
            val choice = if (known) emulatorRepository.resolve(label) else null
            if (choice == null) skipped += EsdeAltEmulatorSkip(esdeSystem, label, if (known) SkipReason.NotInstalled else SkipReason.UnknownLabel)
            return choice
        }
        // Keyed by joined path, so each game is written at most once, with game choices filled in
        // first and system choices skipping keys already present.
        val changed = LinkedHashMap<String, app.library2.GameEntity>()
        var gamesSet = 0
        for (alt in found.games.filterIsInstance<EsdeGameAltEmulator>()) {
            val (pkg, core) = choose(alt.esdeSystem, alt.label) ?: continue
            val game = game(alt.key) ?: continue
            changed[alt.key] = game.copy(emulatorPackage = pkg, emulatorCore = core)
            gamesSet++
        }
        var systemsSet = 0
        var kept = 0
        for (system in found.systems.filterIsInstance<EsdeSystemAltEmulator>()) {
            val (pkg, core) = choose(system.esdeSystem, system.label) ?: continue
            systemsSet++
            for (rom in system.games.filterIsInstance<EsdeSystemGame>()) {
                if (rom.key in changed) continue
                // A ROM that already had an emulator when scanned is counted as kept and is left
                // unchanged.
                if (rom.rowEmulator != null) kept++
                else game(rom.key)?.let { changed[rom.key] = it.copy(emulatorPackage = pkg, emulatorCore = core) }
            }
        }
        // Nothing is written when no game changed.
        if (changed.isNotEmpty()) gameRepository.updateGames(ArrayList(changed.values))
        return EsdeAltEmulatorResult(systemsSet, gamesSet, kept, found.gamesNotInLibrary, skipped)
    }
}
