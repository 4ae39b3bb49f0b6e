/*
 * Keeps the library's list of game folders and its setup status in step with the stored sources,
 * their per-source game counts and the library scan state, and starts scans for connected folders
 * that have never been scanned. scheduleSave loads sources and counts and passes them to
 * syncSystem. syncSystem classifies the sources, publishes sorted rows on games and a SetupState
 * on systems, then builds scan targets with buildEntry. The init block reruns this on every
 * pendingCount bump or scan-state change, so forgetPath refreshes the screen through
 * incrementPending. importAll runs the ES-DE imports once no scan is running and stores the
 * summary in preferences.
 */
package app.esde2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.core.content.edit
import app.core.hasAssignedSystem
import app.core.nestedSystemIds
import app.esde2.AppUtils.Companion.isSameOrChildPath
import app.esde.AltEmulatorImporter
import app.esde.EsdeAltEmulatorResult
import app.esde.EsdeCollectionImportResult
import app.esde.EsdeCollectionImporter
import app.esde.EsdeGamelistImporter
import app.esde.EsdeImportSummary
import app.launcher4.PageDependencies
import app.library4.GameLibraryRepository
import app.library.ScanCompleted
import app.library.ScanRunning
import app.library4.SourceScanTarget
import app.library2.GameDao
import app.library2.SourceDao
import app.library2.SourceEntity
import app.library2.SourceGameCount
import app.systems.SystemCatalog
import app.decode.WidgetRepository
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collaborators are taken as they are; scope runs the init collector and every scheduleSave job,
 * so cancelling it stops all syncing.
 */
class LibrarySetup(
    val context: Context,
    val gamelistSource: SourceDao,
    val collector: GameDao,
    val emulators: GameLibraryRepository,
    val metadata: SystemCatalog,
    val flusher: WidgetRepository,
    val systemsImporter: EsdeGamelistImporter,
    val emulatorReader: RomFolderLocator,
    val importState: EsdeImportStore,
    val database: AltEmulatorImporter,
    val collectionsImporter: EsdeCollectionImporter,
    val emulatorSettings: PageDependencies,
    val scope: CoroutineScope,
) {

    /**
     * Written only by syncSystem; it stays Preparing until the first sync finishes.
     */
    val systemsState = MutableStateFlow<SetupState>(Preparing)
    val systems: StateFlow<SetupState> = systemsState.asStateFlow()

    /**
     * One row per source in the connected, inside-another or needs-reconnect groups.
     */
    val gamesState = MutableStateFlow<List<GameFolder>>(emptyList())
    val games: StateFlow<List<GameFolder>> = gamesState.asStateFlow()

    /**
     * Guards only non-immediate scheduleSave calls, so at most one of those runs at a time;
     * immediate calls ignore it.
     */
    val running = AtomicBoolean(false)
    /**
     * The number itself is never read; only its changes matter, through the combine in init.
     */
    val pendingCount = MutableStateFlow(0)
    /**
     * Paths for which syncSystem got startScan to accept a scan, minus paths removed by
     * forgetPath; scheduleSave copies the current set into each SetupInputs.
     */
    val permittedUris = MutableStateFlow<Set<String>>(emptySet())

    init {
        // Each request (incrementPending) and each change of the library scan's state syncs the setup again.
        scope.launch { combine(pendingCount, emulators.scanState) { _, _ -> }.collect { scheduleSave(true) } }
    }

    private suspend fun syncSystem(setupInputs: SetupInputs) {
        // Classification checks folder readability, so it runs on the IO dispatcher.
        val classified = withContext(Dispatchers.IO) {
            classifySources(setupInputs.sources, storageRoots(context), ReadableFolderCheck)
        }
        val counts: List<SourceGameCount> = setupInputs.counts
        val scanState = setupInputs.scanState

        // Counts are summed across systems per source, e.g. rows (1, snes, 10) and (1, nes, 5)
        // give source 1 a total of 15; sources with no rows get 0 in toSourceRows.
        val visibleSources: Map<Long, Int> = counts
            .groupBy { it.sourceId }
            .mapValues { it.value.sumOf { detail -> detail.gameCount } }

        // The three groups are joined and then sorted together by name, so connection state has no
        // effect on order.
        gamesState.value = (
            toSourceRows(classified.needsReconnect, visibleSources, ConnectionState.NeedsReconnect) +
                toSourceRows(classified.connected, visibleSources, ConnectionState.Connected) +
                toSourceRows(classified.insideAnother, visibleSources, ConnectionState.Inside)
            ).sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })

        // Connected sources that were never scanned, have no games yet and are not already queued.
        val countedIds = counts.mapTo(HashSet()) { it.sourceId }
        val missing = classified.connected.filter {
            it.lastScannedAt == 0L && it.id !in countedIds && it.path !in setupInputs.skippedPaths
        }

        val firstReconnect = classified.needsReconnect.firstOrNull()
        // Order decides the state. A running scan wins. Any counted game gives Ready even if other
        // sources need reconnecting. The reconnect prompt appears only when there are no games, no
        // unscanned sources and no completed scan; with an empty library, no unscanned sources and
        // a completed scan, the result is NoGamesFound even if a source needs reconnecting.
        systemsState.value = when {
            scanState is ScanRunning -> ScanProgress().apply { systemsDone = scanState.current; systemsTotal = scanState.total }
            counts.isNotEmpty() -> Ready
            missing.isNotEmpty() -> Preparing
            scanState is ScanCompleted -> NoGamesFound
            // Shows the first needs-reconnect source's name (or displayName when lastPathSegment
            // gives null) and path, plus how many sources need reconnecting.
            firstReconnect != null -> ReconnectState(
                lastPathSegment(firstReconnect.path) ?: firstReconnect.displayName,
                firstReconnect.path,
                classified.needsReconnect.size,
            )
            classified.connected.isEmpty() && classified.insideAnother.isEmpty() -> NoSources
            else -> NotScanned
        }

        // The state set above is kept either way; a scan starts only when there are unscanned
        // sources and none is already running.
        if (missing.isEmpty() || scanState is ScanRunning) return

        val targets = withContext(Dispatchers.IO) {
            missing.map { buildEntry(it, setupInputs.sources, counts) }
        }
        flusher.refresh()
        // startScan reports whether the scan was accepted; only then are the paths recorded and a
        // fresh sync launched to show the running state.
        if (emulators.startScan(targets)) {
            permittedUris.update { current -> current + missing.map { it.path } }
            scheduleSave(true)
        }
    }

    /**
     * True when treeUri equals a connected or inside-another source path, or when its
     * lastPathSegment form and a source's form pass isSameOrChildPath; sources that need
     * reconnecting never match. Classification runs on the caller's dispatcher here.
     */
    suspend fun hasEntryForPath(treeUri: String): Boolean {
        val normalizedPath = lastPathSegment(treeUri)
        val classified = classifySources(gamelistSource.loadSources(), storageRoots(context), ReadableFolderCheck)
        return (classified.connected + classified.insideAnother).any {
            it.path == treeUri ||
                (normalizedPath != null && lastPathSegment(it.path)?.let { it1 -> isSameOrChildPath(it1, normalizedPath) } == true)
        }
    }

    private fun buildEntry(
        source: SourceEntity,
        sources: List<SourceEntity>,
        counts: List<SourceGameCount>,
    ): SourceScanTarget {
        val catalog = metadata
        val path = source.path
        // A stored systemId is looked up first; when it is null or unknown to the catalog, the
        // system is guessed from the folder name and its subfolder names, which can hit storage,
        // so callers run this on IO.
        val system = source.systemId?.let { catalog.getSystemById(it) }
            ?: matchSystem(folderName(path), listSubfolders(path), catalog).system

        // Other sources overlapping this folder whose systems are not already assigned.
        val normalizedPath = lastPathSegment(path)
        // A source never overlaps itself, and paths with no lastPathSegment form are never counted
        // as overlapping.
        val overlapping = sources.filter {
            val other = lastPathSegment(it.path)
            it.id != source.id && normalizedPath != null && other != null &&
                isSameOrChildPath(normalizedPath, other) && !hasAssignedSystem(it, catalog)
        }
        val overlappingIds = overlapping.mapTo(HashSet()) { it.id }

        // A source with its own systemId inherits nothing. Otherwise it takes the systems already
        // counted in overlapping sources, e.g. an overlapping source with snes and gba games gives
        // {snes, gba}, and nestedSystemIds is added in both cases.
        val knownSystems: Set<String> = if (source.systemId != null) {
            emptySet()
        } else {
            counts.filter { it.sourceId in overlappingIds }.mapTo(HashSet()) { it.systemId }
        }
        return SourceScanTarget(source, system, knownSystems + nestedSystemIds(source, sources))
    }

    /**
     * Builds a target for every stored source, not just unscanned ones; database reads happen
     * before switching to IO.
     */
    internal suspend fun loadEntries(): List<SourceScanTarget> {
        val sources = gamelistSource.loadSources()
        val counts = collector.sourceGameCounts()
        return withContext(Dispatchers.IO) {
            sources.map { buildEntry(it, sources, counts) }
        }
    }

    /**
     * Returns RemoveBlocked while a scan runs. A source whose path exactly equals treeUri must
     * exist; after that, every source whose lastPathSegment form equals treeUri's is removed too.
     */
    suspend fun forgetPath(treeUri: String): RemoveSourceResult {
        if (emulators.scanState.value is ScanRunning) return RemoveBlocked

        val sources = gamelistSource.loadSources()
        if (sources.isEmpty()) return SourceNotFound
        if (sources.none { it.path == treeUri }) return SourceNotFound

        val normalizedPath = lastPathSegment(treeUri)
        val removed = sources.filter {
            it.path == treeUri || (normalizedPath != null && lastPathSegment(it.path) == normalizedPath)
        }
        val removedPaths = removed.mapTo(HashSet()) { it.path }

        // Also matches on the normalized form, so settings saved under another spelling of the
        // same folder are cleared.
        val matchesRemoved: (String) -> Boolean = { path ->
            path in removedPaths || (normalizedPath != null && lastPathSegment(path) == normalizedPath)
        }

        // Drop settings that still point at the removed folders.
        val settingsRepository = emulatorSettings.repository
        // Overrides are matched by their folder value, and the matching keys are cleared.
        emulatorSettings.pathOverrides.snapshot()
            .filterValues { matchesRemoved(it) }
            .keys
            .forEach { clearOverride(settingsRepository, it) }

        // Settings are read once, so pinned and hidden folders are filtered from the same
        // snapshot.
        val settings = settingsRepository.settings.value
        settings.pinnedFolders
            .filter { matchesRemoved(it.path) }
            .forEach { removePinnedFolder(settingsRepository, it) }
        settings.hiddenFolders
            .filter { matchesRemoved(it) }
            .forEach { removeHiddenFolder(settingsRepository, it) }

        for (source in removed) {
            emulators.removeSource(source.id)
        }

        // Only content URIs carry persisted grants; a failed release is ignored so removal still
        // completes.
        removedPaths.filter { it.startsWith("content://") }.forEach { path ->
            runCatching {
                context.contentResolver.releasePersistableUriPermission(
                    Uri.parse(path),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            }
        }

        permittedUris.update { it - removedPaths }
        // Bumping the counter makes the init collector resync, so games and systems drop the
        // removed folders.
        incrementPending()
        return SourceRemoved
    }

    /**
     * Returns false instead of throwing when the read grant cannot be persisted.
     */
    fun takeUriPermission(uri: Uri): Boolean =
        runCatching {
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }.isSuccess

    private fun toSourceRows(
        sources: List<SourceEntity>,
        gameCounts: Map<Long, Int>,
        connection: ConnectionState,
    ): List<GameFolder> =
        sources.map {
            // Falls back to displayName when lastPathSegment gives null, and to 0 games when the
            // source has no counts.
            GameFolder(
                lastPathSegment(it.path) ?: it.displayName,
                it.path,
                connection,
                gameCounts[it.id] ?: 0,
            )
        }

    /**
     * Lists the names of direct subfolders only.
     */
    fun listSubfolders(path: String): List<String> {
        if (path.startsWith("content://")) {
            return runCatching {
                val treeUri = Uri.parse(path)
                // For tree URIs, the children of the tree's root document are queried; any
                // exception or null cursor yields an empty list.
                val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri),
                )
                context.contentResolver
                    .query(childrenUri, arrayOf("_display_name", "mime_type"), null, null, null)
                    ?.use { cursor ->
                        buildList {
                            while (cursor.moveToNext()) {
                                // Columns 0 and 1 follow the projection order: display name, then
                                // MIME type.
                                val name = cursor.getString(0)
                                if (name != null && cursor.getString(1) == "vnd.android.document/directory") {
                                    add(name)
                                }
                            }
                        }
                    }
                    ?: emptyList()
            }.getOrDefault(emptyList())
        }
        // listFiles returns null for a missing or unreadable folder, which becomes an empty list.
        return File(path).listFiles()
            ?.filter { it.isDirectory }
            ?.map { it.name }
            ?: emptyList()
    }

    suspend fun importAll(): EsdeImportSummary {
        val detection = withContext(Dispatchers.IO) { emulatorReader.detect() }
        if (!detection.readable) {
            // Without readable ES-DE data, nothing is imported and nothing is saved; only the
            // install flag is reported.
            return EsdeImportSummary(esdeFound = detection.installed)
        }

        // Wait until no library scan is running before importing.
        emulators.scanState.first { it !is ScanRunning }

        // Gamelists are imported first and their failure is not caught; esdeInstalled is taken
        // from detection.
        val result = withContext(Dispatchers.IO) { systemsImporter.importGamelists(true) }
            .copy(esdeInstalled = detection.installed)

        // Emulator and collection import failures are logged and replaced by empty results, so the
        // summary is still built and saved.
        val emulatorResult = runCatching { withContext(Dispatchers.IO) { database.importAltEmulators() } }
            .onFailure { Log.w("LibrarySetup", "ES-DE emulator import failed", it) }
            .getOrDefault(EsdeAltEmulatorResult())

        val collectionResult = runCatching { withContext(Dispatchers.IO) { collectionsImporter.importCollections() } }
            .onFailure { Log.w("LibrarySetup", "ES-DE collection import failed", it) }
            .getOrDefault(EsdeCollectionImportResult())

        val summary = result
            .copy(
                emulatorSystems = emulatorResult.systemsSet,
                emulatorGames = emulatorResult.gamesSet,
                emulatorKept = emulatorResult.keptExisting,
                emulatorSkipped = emulatorResult.skipped.size,
            )
            .copy(
                collections = collectionResult.collections,
                collectionsCreated = collectionResult.collectionsCreated,
                collectionGames = collectionResult.games,
                collectionGamesAdded = collectionResult.gamesAdded,
                collectionGamesMissing = collectionResult.gamesMissing,
            )

        Log.i(
            "LibrarySetup",
            "ES-DE emulator import: ${summary.emulatorSystems} systems, " +
                "${summary.emulatorGames} games, ${summary.emulatorKept} kept, " +
                "${summary.emulatorSkipped} skipped",
        )

        // The state is published before the preferences edit, which edit applies in the background
        // by default.
        importState.state.value = summary
        importState.prefs.edit {
            putBoolean("saved", true)
            putInt("gamelists", summary.gamelists)
            putInt("systems", summary.systems)
            // Stored as a set, so duplicate names and their order are lost.
            putStringSet("unrecognised", summary.unrecognised.toSet())
            putInt("games", summary.games)
            putInt("favorites", summary.favorites)
            putInt("play_stats", summary.tallaRa)
            putInt("unreadable", summary.unreadable)
            putInt("emulator_systems", summary.emulatorSystems)
            putInt("emulator_games", summary.emulatorGames)
            putInt("emulator_kept", summary.emulatorKept)
            putInt("emulator_skipped", summary.emulatorSkipped)
            putInt("collections", summary.collections)
            putInt("collections_created", summary.collectionsCreated)
            putInt("collection_games", summary.collectionGames)
            putInt("collection_games_added", summary.collectionGamesAdded)
            putInt("collection_games_missing", summary.collectionGamesMissing)
        }
        return summary
    }

    fun scheduleSave(immediate: Boolean) {
        scope.launch {
            // Immediate calls always run and never touch running; a non-immediate call is dropped
            // while another holds the flag.
            if (!immediate && !running.compareAndSet(false, true)) return@launch
            try {
                val sources = gamelistSource.loadSources()
                val counts = collector.sourceGameCounts()
                syncSystem(SetupInputs(sources, counts, emulators.scanState.value, permittedUris.value))
            } finally {
                // Reset in finally so a failed sync cannot block later non-immediate calls.
                if (!immediate) running.set(false)
            }
        }
    }

    /**
     * Any caller can request a resync this way without waiting for it.
     */
    fun incrementPending() {
        pendingCount.update { it + 1 }
    }
}
