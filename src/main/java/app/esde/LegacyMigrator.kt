/*
 * Moves ROM folder settings from older preferences into the library and imports gamelist files for
 * each source and system, publishing progress as it goes. migrateIfNeeded runs
 * registerLegacyFolders and then importGamelists, and does so at most once per stored migration
 * version. importGamelists builds a plan of gamelist jobs and skips files whose stamp has not
 * changed. It adds up the per-file counts into an EsdeImportSummary. Migration version, gamelist
 * stamps and seen-favorite sets all live in one preferences file, and two mutexes keep migration
 * and scanning from overlapping with themselves.
 */
package app.esde

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.esde2.RomFolderLocator
import app.gamelists.planGamelistImport
import app.library2.GameDao
import app.library2.SourceDao
import app.library2.SystemRepository
import app.library4.GameLibraryRepository
import app.systems.SystemCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import app.prefs.SystemFolderMapping
/**
 * Migrates legacy ES-DE folder preferences and gamelist data into the library.
 */
class LegacyMigrator(
    private val context: Context,
    private val legacyPrefsConfig: SafTreeUriStore,
    private val folderScanner: GameLibraryRepository,
    private val romRepository: SourceDao,
    private val dataStore: SystemRepository,
    private val pathMapper: SystemCatalog,
    private val stampReader: GamelistImporter,
    private val itemStore: GameDao,
    private val sourceProvider: RomFolderLocator
) {

    /**
     * Holds the migration version, per-gamelist stamps and seen-favorite sets; the old settings
     * are read from legacyPrefsConfig.prefs() instead.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("ImageManagerPrefs", Context.MODE_PRIVATE) }

    /**
     * Makes concurrent migrateIfNeeded callers wait, so the version check and the work happen
     * once; it is taken before scanMutex, which importGamelists acquires inside it.
     */
    private val migrationMutex = Mutex()
    /**
     * Serialises importGamelists so two imports never read or write the same stamps at once.
     */
    private val scanMutex = Mutex()

    /**
     * Null while no import runs; set for each job and cleared in the finally block.
     */
    private val progressFlow = MutableStateFlow<EsdeImportProgress?>(null)
    val importProgress: StateFlow<EsdeImportProgress?> = progressFlow.asStateFlow()

    /**
     * Runs the legacy migration once; the completed version is stored under `migration_version`.
     */
    suspend fun migrateIfNeeded() {
        migrationMutex.withLock {
            // Checked inside the lock so that a caller which waited sees version 4 and returns
            // without repeating the work.
            if (prefs.getInt("migration_version", 0) >= 4) return
            withContext(Dispatchers.IO) {
                registerLegacyFolders()
                importGamelists(false)
            }
            // Reached only if both steps finish without throwing; an exception leaves the old
            // version so the next call tries again.
            prefs.edit().putInt("migration_version", 4).apply()
        }
    }

    /**
     * Imports every known gamelist. Unless [force] is set, gamelists whose file stamp
     * (path, modification time, length) is unchanged since the last import are skipped.
     */
    suspend fun importGamelists(force: Boolean): EsdeImportSummary = scanMutex.withLock {
        // A failure while locating ROM folders falls back to an empty list, so the import still
        // runs for known sources.
        val folders = runCatching { sourceProvider.findRomFolders() }.getOrDefault(emptyList())
        val sources = romRepository.getAllSourcesOnce()
        val systems = itemStore.getAllGamesOnce()
        // The plan pairs gamelist files with source and system ids and lists names it could not
        // match; the lambda resolves a name to a system by id.
        val plan = planGamelistImport(folders, sources, systems) { name -> pathMapper.getSystemById(name) }

        var totals = GamelistFileCounts(0, 0, 0)
        var skipped = 0
        var missing = 0
        try {
            plan.jobs.forEachIndexed { index, gamelist ->
                val total = plan.jobs.size
                val displayName = pathMapper.getSystemById(gamelist.systemId)?.displayName ?: gamelist.systemId
                // The index is zero-based, so the first of 5 jobs reports 0 of 5.
                progressFlow.value = EsdeImportProgress(index, total, displayName)

                val file = gamelist.file
                // A stamp such as "/roms/snes/gamelist.xml|1700|2048" changes whenever the path,
                // modification time or length changes, which triggers a re-import.
                val stamp = "${file.path}|${file.lastModified()}|${file.length()}"
                // Keyed per source and system, so the same system under two sources keeps separate
                // stamps.
                val stampKey = "gamelist_stamp_${gamelist.sourceId}_${gamelist.systemId}"
                if (force || prefs.getString(stampKey, null) != stamp) {
                    val result = importGamelist(gamelist.file, gamelist.sourceId, gamelist.systemId)
                    // Null means the file could not be opened; no stamp is stored, so the next run
                    // retries it.
                    if (result == null) {
                        missing++
                    } else {
                        totals = GamelistFileCounts(
                            totals.gamesUpdated + result.gamesUpdated,
                            totals.favoritesAdded + result.favoritesAdded,
                            totals.tallaRaUpdated + result.tallaRaUpdated
                        )
                        // The stamp is saved only after a successful import, so a file that fails
                        // is never marked as done.
                        prefs.edit().putString(stampKey, stamp).apply()
                    }
                } else {
                    skipped++
                }
            }
        } finally {
            // Cleared even when an import throws, so observers do not keep a stale progress value.
            progressFlow.value = null
        }

        val summary = EsdeImportSummary(
            gamelistsFound = plan.jobs.size,
            systemsMatched = plan.jobs.mapTo(HashSet()) { it.systemId }.size,
            unrecognisedSystems = plan.notRecognised,
            gamesUpdated = totals.gamesUpdated,
            favoritesAdded = totals.favoritesAdded,
            tallaRaUpdated = totals.tallaRaUpdated,
            unreadable = missing,
            skippedUnchanged = skipped
        )
        Log.i("LibraryMigration", summary.summaryText())
        summary
    }

    /**
     * Re-creates library entries for the ROM folders stored in the legacy preferences:
     * plain paths, SAF tree URIs and per-system folder mappings.
     */
    suspend fun registerLegacyFolders() {
        // The paths are stored as a JSON array string; malformed JSON is logged and treated as no
        // paths, and empty entries are dropped.
        val jsonRomsPaths = legacyPrefsConfig.prefs().getString("roms_paths", null)
        val romsPaths = if (jsonRomsPaths != null) {
            try {
                val array = JSONArray(jsonRomsPaths)
                buildList {
                    for (i in 0 until array.length()) {
                        val path = array.optString(i, "")
                        if (path.isNotEmpty()) add(path)
                    }
                }
            } catch (e: Exception) {
                Log.w("EsdeLegacyPrefs", "Failed to decode string array from $jsonRomsPaths", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        for (path in romsPaths) {
            if (path.isBlank()) continue
            // For example, "/storage/emulated/0/roms" gives "primary", "/storage/sdcard1/roms"
            // gives "sdcard1", and a path outside /storage gives null.
            val deviceId = when {
                path.startsWith("/storage/emulated/0") -> "primary"
                path.startsWith("/storage/") -> path.substringAfter("/storage/").substringBefore('/')
                else -> null
            }
            // The path serves as both the key and the display name.
            folderScanner.getOrCreateGameId(path, path, deviceId)
        }

        val legacyTreeUris = legacyPrefsConfig.readTreeUris()
        for ((label, treeUri) in legacyTreeUris) {
            if (treeUri.isBlank()) continue
            // A label "Roms" is displayed as "Roms (SAF)".
            val saf = "$label (SAF)".ifBlank { treeUri }
            folderScanner.getOrCreateGameId(treeUri, saf, null)
        }

        val mappingsJson = legacyPrefsConfig.prefs().getString("system_folder_mappings", null)
        var legacyMappings: List<SystemFolderMapping> = emptyList()
        if (mappingsJson != null) {
            try {
                val array = JSONArray(mappingsJson)
                legacyMappings = buildList {
                    for (i in 0 until array.length()) {
                        // Entries that are not objects, or that lack a systemName or treeUri, are
                        // skipped; displayPath falls back to the treeUri.
                        val obj = array.optJSONObject(i) ?: continue
                        val systemName = obj.optString("systemName")
                        if (systemName.isBlank()) continue
                        val treeUri = obj.optString("treeUri")
                        if (treeUri.isBlank()) continue
                        val displayPath = obj.optString("displayPath", treeUri)
                        add(SystemFolderMapping(systemName, treeUri, displayPath))
                    }
                }
            } catch (e: Exception) {
                // The assignment happens only after the whole array has been read, so a decode
                // error discards every mapping, not just the bad entry.
                Log.w("EsdeLegacyPrefs", "Failed to decode system_folder_mappings; treating as empty", e)
            }
        }
        for (mapping in legacyMappings) {
            if (mapping.treeUri.isBlank()) continue
            val gameId = folderScanner.getOrCreateGameId(mapping.treeUri, mapping.displayPath, null)
            // Links the mapped system only when that source has none yet.
            registerFolder(gameId, mapping.systemName)
        }
    }

    // Imports one gamelist and stores the updated set of favorites already seen for it.
    private suspend fun importGamelist(file: File, sourceId: Long, systemName: String): GamelistFileCounts? {
        val seenKey = "gamelist_seen_favorites_${sourceId}_$systemName"
        // Kept apart from the mutable copy so the importer's additions can be detected afterwards.
        val previousSeen = (prefs.getStringSet(seenKey, null) ?: emptySet()).toSet()
        val seen = previousSeen.toMutableSet()
        val input = try {
            FileInputStream(file)
        } catch (e: IOException) {
            Log.w("LibraryMigration", "Cannot open gamelist ${file.path}", e)
            return null
        }
        // The importer adds favorites to seen, and use closes the stream even if the import
        // throws.
        val result = input.use { stampReader.importGamelist(it, sourceId, systemName, seen) }
        // Writes only when the set changed, which avoids needless preference writes on unchanged
        // gamelists.
        if (seen != previousSeen) {
            prefs.edit().putStringSet(seenKey, seen).apply()
        }
        return result
    }

    // Assigns the named system to the source, unless the system is unknown or the source already has one.
    private suspend fun registerFolder(romSiteId: Long, systemName: String) {
        // Looks the name up as an id first and then through findSystem; an unknown name returns
        // without changing anything.
        val systemId = (pathMapper.getSystemById(systemName) ?: pathMapper.findSystem(systemName))?.id
            ?: return
        // Keeps a system that is already assigned, whether the user chose it or it was set
        // earlier.
        if (romRepository.getSourceOrNull(romSiteId)?.systemId != null) return
        romRepository.updateSourcesSystem(listOf(romSiteId), systemId, false)
    }

}
