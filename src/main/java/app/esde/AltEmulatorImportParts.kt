package app.esde

import android.content.Context
import android.content.Intent
import app.esde2.RomFolderLocator
import app.gamelists.planGamelistImport
import app.library2.GameDao
import app.library2.GameEntity
import app.library2.SourceDao
import app.systems.SystemCatalog
import kotlinx.coroutines.flow.first

// What AltEmulatorImporter (another version) calls, over the build's classes of the same meaning:
// its game lookups are the games table's (GameDao), its system repository the library's.

typealias GameRepository = GameDao
typealias SystemRepository = app.library2.SystemRepository

/** The game of [systemId] in source [sourceId] at a gamelist's path (relative to the ROM folder, or absolute). */
suspend fun GameDao.findByJoinedPath(sourceId: Long, systemId: String, path: String): GameEntity? =
    (getAllGamesOnce(systemId, sourceId) as List<GameEntity>).firstOrNull { it.relativePath == path || it.absolutePath == path }

/** Every game of [systemId] in the library. */
suspend fun GameDao.romsOnSystem(systemId: String): List<GameEntity> =
    (observeGamesBySystem(systemId) as kotlinx.coroutines.flow.Flow<List<GameEntity>>).first()

fun EsdeGameAltEmulator(key: String, esdeSystem: String, label: String, ext: String) = EsdeGameAltEmulator().also {
    it.key = key
    it.esdeSystem = esdeSystem
    it.label = label
    it.extension = ext
}

fun EsdeSystemAltEmulator(systemId: String, esdeSystem: String, label: String, roms: List<EsdeSystemGame>) =
    EsdeSystemAltEmulator().also {
        it.systemId = systemId
        it.esdeSystem = esdeSystem
        it.label = label
        it.games = ArrayList(roms)
    }

/** [total] counts the gamelist entries with an emulator; those that matched no game are not in the library. */
fun EsdeAltEmulators(systems: List<EsdeSystemAltEmulator>, games: List<EsdeGameAltEmulator>, total: Int) = EsdeAltEmulators().also {
    it.systems = systems
    it.games = games
    it.gamesNotInLibrary = (total - games.size).coerceAtLeast(0)
}

/** The gamelists that the ES-DE import reads: one job per ES-DE system folder and library source, as the gamelist import plans them. */
class ScanFileReader(
    private val folders: RomFolderLocator,
    private val sources: SourceDao,
    private val games: GameDao,
    private val catalog: SystemCatalog,
) {
    suspend fun gamelistJobs(): List<GamelistJob> {
        val found = runCatching { folders.findRomFolders() }.getOrDefault(emptyList())
        return planGamelistImport(found, sources.getAllSourcesOnce(), games.getAllGamesOnce()) { catalog.getSystemById(it) }.jobs
    }
}

/**
 * The emulators that ES-DE's alternative emulator labels name, among the installed apps: a label is the app's
 * name, with a RetroArch core or "Standalone" in brackets after it ("RetroArch (Snes9x)", "PPSSPP (Standalone)").
 */
class EmulatorRepository(private val context: Context) {
    /** The installed app (package, core) that [label] names, or why none is set. */
    fun resolve(label: String): Pair<String, String?>? {
        val name = label.substringBefore(" (").trim()
        val detail = label.substringAfter(" (", "").substringBefore(')').trim()
        val pm = context.packageManager
        val apps = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        val app = apps.firstOrNull { it.loadLabel(pm).toString().equals(name, ignoreCase = true) } ?: return null
        val core = detail.takeIf { app.activityInfo.packageName.startsWith("com.retroarch") && it.isNotEmpty() }
        return app.activityInfo.packageName to core?.lowercase()?.replace(' ', '_')
    }
}
