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
        // Parsed gamelists are cached per file, so a file shared by several jobs is usually read
        // once.
        val parsedGamelists = hashMapOf<File, GamelistAltEmulators?>()
        val systemResults = linkedMapOf<String, EsdeSystemAltEmulator>()
        val gameResults = linkedMapOf<String, EsdeGameAltEmulator>()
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
            // The ES-DE system name is the gamelist's parent directory name. Files with no parent
            // are skipped.
            val systemId = source.file.parentFile?.name ?: continue

            parsed.gameLabels.forEach { (rawPath, label) ->
                val game = gameRepository.findByJoinedPath(source.sourceId, source.systemId, rawPath)
                if (game == null) skipped += source.file to rawPath
                else {
                    matchedOn += source.file to rawPath
                    val key = AltEmulatorXmlParser.joinPath(game)
                    // If several gamelists reach the same game, the first label seen wins.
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

            // Game labels have already been collected, so a gamelist without a system label still
            // contributes them.
            val label = parsed.systemLabel ?: continue
            // Only the first job for each systemId sets that system's entry.
            if (source.systemId in systemResults) continue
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

        // total counts distinct (file, path) pairs. For example, 3 skipped and 2 matched with one
        // pair in both gives 4.
        return EsdeAltEmulators(
            systems = systemResults.values.toList(),
            games = gameResults.values.toList(),
            total = (skipped + matchedOn).size,
        )
    }
}
