package app.library

import app.launcher2.ArtSource
import app.folders.ExtraFolderNames
import app.systems.SystemCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MediaRepository(
    val scanner: MediaScanner,
    val systemCatalog: SystemCatalog,
) {
    /**
     * invalidate writes this without taking the mutex, so the field must be volatile for index to
     * see the cleared value.
     */
    @Volatile
    private var cachedIndex: Map<String, List<String>>? = null
    /**
     * Concurrent index callers wait here instead of each starting their own scan.
     */
    private val mutex = Mutex()
    private val _version = MutableStateFlow(0L)

    /** Bumped on every [invalidate]. */
    val version: StateFlow<Long> = _version.asStateFlow()

    /**
     * Returns the cached index, scanning when there is none. A scan result is only
     * cached if no [invalidate] happened while it ran.
     */
    suspend fun index(): Map<String, List<String>> = mutex.withLock {
        cachedIndex?.let { return it }
        val startVersion = _version.value
        val index = withContext(Dispatchers.IO) { scanner.scan() }
        // If the version moved during the scan, the result is still returned but not cached, so
        // the next call scans again.
        if (_version.value == startVersion) {
            cachedIndex = index
        }
        index
    }

    /**
     * The names under which media of [system] may be found: its canonical name, its
     * aliases and, for [ArtSource.RetroHrai], the extra folder names, without duplicates.
     */
    fun candidateNames(system: String, source: ArtSource): List<String> {
        val definition = systemCatalog.find(system)
        val names = buildList {
            add(definition?.name ?: system)
            definition?.aliases?.let { addAll(it) }
            if (source == ArtSource.RetroHrai) {
                ExtraFolderNames.bySystem[definition?.name ?: system]?.let { addAll(it) }
            }
        }
        // distinct keeps first occurrences, so the canonical name stays first.
        return names.distinct()
    }

    fun invalidate() {
        cachedIndex = null
        _version.update { it + 1 }
    }
}
