/*
 * Turns the storage volumes and SAF trees named in settings into library sources, gives each
 * unassigned source the system that its folder mapping names, and scans all sources into the games
 * table. syncAll gathers the volumes, resolveVolumes creates missing sources and assigns systems
 * under the shared mutex, and the scan then runs under a second lock of it; watchSources reruns
 * syncAll when the mappings change. Every dependency is lateinit and must be set before any method
 * runs.
 */
package app.launcher4

import app.esde.SafTreeUriStore
import app.launcher.SettingsLoader
import app.library2.SourceDao
import app.library4.GameLibraryRepository
import app.prefs.PrefsState
import app.systems.SystemCatalog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

class PlaylistResolver {

    suspend fun resolveVolumes(volumes: Set<String>, s: PrefsState) {
        // saveTracks runs inside this lock; Mutex is not reentrant, so calling resolveVolumes
        // while already holding it would suspend forever.
        mutex.lock()
        try {
            val existing = sourceDao.getAllSourcesOnce().map { it.treeUri }
            for (vol in volumes.minus(existing)) {
                val label = displayPath(vol, s) ?: vol
                val state = when {
                    vol.startsWith("content://") -> null
                    vol.startsWith("/storage/emulated/0") -> "primary"
                    vol.startsWith("/storage/") -> {
                        val rest = vol.substringAfter("/storage/")
                        val idx = rest.indexOf('/')
                        if (idx >= 0) rest.substring(0, idx) else rest
                    }
                    else -> null
                }
                gameLibraryRepository.getOrCreateGameId(vol, label, state)
            }
            saveTracks(s)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Sets a system only on sources that have none, matching by id first and then through
     * findSystem; mappings whose tree has no source, or whose system is unknown, are skipped.
     */
    suspend fun saveTracks(s: PrefsState) {
        val byUri = sourceDao.getAllSourcesOnce().associateBy { it.treeUri }
        for (mapping in s.systemFolderMappings) {
            val entry = byUri[mapping.treeUri] ?: continue
            if (entry.systemId != null) continue
            val sys = systemCatalog.getSystemById(mapping.systemName)
                ?: systemCatalog.findSystem(mapping.systemName)
                ?: continue
            sourceDao.updateSourcesSystem(listOf(entry.id), sys.id, false)
        }
    }

    /** Registers every volume the settings map to a system, and every saved SAF tree, as a source; then scans the sources into the games table. */
    suspend fun syncAll() {
        val s = settingsLoader.settings.value
        val volumes = s.systemFolderMappings.map { it.treeUri }.toSet() +
            safTreeUriStore.readTreeUris().values.map { it.toString() }
        resolveVolumes(volumes, s)
        // The lock is released between resolveVolumes and the scan, so other locked work may run
        // in between.
        mutex.withLock { libraryScanner.scanSources(sourceDao.getAllSourcesOnce()) }
    }

    /** Syncs again each time the folder mappings change; the mappings at start are syncAll's. */
    suspend fun watchSources() {
        settingsLoader.settings.map { it.systemFolderMappings }.distinctUntilChanged().drop(1)
            .collect { syncAll() }
    }

    /**
     * Label priority: a folder mapping gives "name (displayPath)", with the first match winning; a
     * saved SAF tree gives "key (SAF)"; a plain path is its own label; and an unknown content URI
     * gives null.
     */
    fun displayPath(vol: String, s: PrefsState): String? {
        for (e in s.systemFolderMappings)
            if (e.treeUri == vol)
                return "${e.systemName} (${e.displayPath})"
        // fall back: check SafTreeUriStore for a saved SAF label
        val saved = safTreeUriStore.readTreeUris().entries.firstOrNull { it.value == vol }
        if (saved != null) return "${saved.key} (SAF)"
        return if (!vol.startsWith("content://")) vol else null
    }

    lateinit var settingsLoader: SettingsLoader
    lateinit var safTreeUriStore: SafTreeUriStore
    lateinit var sourceDao: SourceDao
    lateinit var gameLibraryRepository: GameLibraryRepository
    lateinit var libraryScanner: LibraryScanner
    lateinit var systemCatalog: SystemCatalog
    lateinit var scope: CoroutineScope
    lateinit var mutex: Mutex
}
