package app.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogItem
import app.details.DetailsRepository
import app.details.GameDetails
import app.esde.LegacyGame
import app.esde.RomIndexImporter
import app.esde.SystemCacheEntry
import app.home.HomeViewModel
import app.launcher.LauncherRepository
import app.launcher.WidgetSizer
import app.library2.SourceEntity
import ui.frontend.scrollToIndex
import app.widget.WidgetPlacement
import java.io.File
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

private const val TAG = "RomIndexImporter"

/**
 * Imports the legacy on-disk rom index (`filesDir/rom_index/<systemId>.json`).
 *
 * Each legacy file is a [SystemCacheEntry] whose [LegacyGame]s carry *absolute*
 * `romPath`s. The target source is recovered by finding the registered source
 * whose `treeUri` is a prefix of the game's absolute path.
 *
 * Best-effort: a file that can't be decoded is skipped, and if no source is
 * registered yet the import is skipped.
 */
fun romIndexImportJob(importer: RomIndexImporter): suspend CoroutineScope.() -> Unit = job@{
    // Without the directory there is nothing to import, so sources are never loaded.
    val dir = File(importer.context.filesDir, "rom_index")
    if (!dir.exists() || !dir.isDirectory) {
        Log.d(TAG, "No legacy rom_index directory at $dir \u2014 nothing to import")
        return@job
    }

    // listFiles() returns null when the directory can't be read, which is treated as an empty
    // listing.
    val jsonFiles =
        dir.listFiles()?.filter { it.isFile && it.extension.equals("json", ignoreCase = true) }
            ?: emptyList()
    if (jsonFiles.isEmpty()) return@job

    // Sources and mapped URIs are loaded once and shared by every file in the loop.
    val sources = importer.sourceDao.loadSources()
    if (sources.isEmpty()) {
        Log.i(TAG, "No sources registered yet; skipping game import")
        return@job
    }
    val sourceUris = importer.emuPrefs.sourceUris()

    var imported = 0
    for (file in jsonFiles) {
        val entry =
            try {
                importer.json.decodeFromString(SystemCacheEntry.serializer(), file.readText())
            } catch (e: Exception) {
                Log.w(TAG, "Failed to decode ${file.name}", e)
                null
            } ?: continue
        // The id comes from the file name, not from the decoded entry, so a renamed file is
        // imported under its new name.
        val systemId = file.nameWithoutExtension
        // Files whose name matches no known system are skipped. Their games are not counted.
        val system = importer.resolver.findById(systemId) ?: continue
        // Both the file-derived id and the resolver's id are passed, because the URI map may be
        // keyed by either.
        val source = resolveSource(entry.games, sources, sourceUris, systemId, system.systemId) ?: continue

        imported += importer.importEntries(source, system.systemId, entry.games)
    }

    Log.i(TAG, "Imported $imported games from legacy rom_index")
}

/**
 * Pick the registered source that owns this system's games. Prefer matching
 * the legacy absolute path back to a non-SAF source's treeUri; fall back to the
 * source mapped to the file's or the system's id, then to the first registered source.
 */
private fun resolveSource(
    games: List<LegacyGame>,
    sources: List<SourceEntity>,
    sourceUris: Map<String, String>,
    fileSystemId: String,
    systemId: String,
): SourceEntity? {
    // Only the first game with a romPath is inspected. The whole file is assumed to belong to one
    // source.
    val path = games.firstOrNull { it.romPath != null }?.romPath
    if (path != null) {
        sources.firstOrNull { src ->
            !src.treeUri.startsWith("content://") && path.startsWith(src.treeUri)
        }?.let { return it }
    }

    // The file-name id takes precedence over the resolved system id.
    val mappedUri = sourceUris[fileSystemId] ?: sourceUris[systemId]
    if (mappedUri != null) {
        sources.firstOrNull { it.treeUri == mappedUri }?.let { return it }
    }

    // The caller only calls this with a non-empty list, so this never yields null there.
    return sources.firstOrNull()
}

/** Places a freshly bound app widget on the given home page. */
fun placeWidgetJob(
    context: Context,
    appWidgetId: Int,
    sizer: WidgetSizer,
    page: Int,
    homeViewModel: HomeViewModel,
    onPlaced: () -> Unit,
    onClose: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    try {
        val info = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId)
        // An unbound id yields null info. Nothing is placed and onClose is not called.
        if (info != null) {
            val span = sizer.spanFor(info)
            val placement = WidgetPlacement(appWidgetId, info, 0, 0, span.columns, span.rows, page, 0)
            homeViewModel.addWidget(page, placement)
            // onPlaced runs before onClose. onPlaced does not run if adding the widget throws.
            onPlaced()
            onClose()
        }
    } catch (e: Exception) {
        // Placing the widget is best-effort.
        Log.w(TAG, "Failed to place widget $appWidgetId", e)
        onClose()
    }
}

/** Updates an item and, on success, notifies and closes. */
fun updateItemJob(
    repository: LauncherRepository,
    itemId: Int,
    title: String,
    value: String,
    onUpdated: (String?, String?) -> Unit,
    onClose: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (repository.updateItem(itemId, title, null, null, value)) {
        // A failed update leaves the caller open with no notification.
        onUpdated(null, null)
        onClose()
    }
}

/** Moves focus to the focused row and scrolls the list to it. */
fun focusRowJob(
    focusRequesters: Map<Int, FocusRequester>,
    listState: LazyListState,
    offset: Int,
    lastMoveAt: MutableLongState,
    repeating: MutableState<Boolean>,
    focusedIndex: MutableIntState,
): suspend CoroutineScope.() -> Unit = {
    val now = SystemClock.uptimeMillis()
    // A move within 100 ms of the previous one counts as repeating.
    repeating.value = lastMoveAt.longValue != 0L && now - lastMoveAt.longValue < 100L
    lastMoveAt.longValue = now
    focusRequesters[focusedIndex.intValue]?.requestFocus()
    scrollToIndex(listState, focusedIndex.intValue + offset, repeating.value)
}

/** Loads the details of an item and publishes them if it is still the selected one. */
fun loadDetailsJob(repository: DetailsRepository, item: CatalogItem): suspend CoroutineScope.() -> Unit = {
    val store = repository.store
    val details =
        runCatching {
            // A null resolution or any thrown failure both end up as null details.
            val resolved = repository.resolve(item) ?: return@runCatching null
            repository.loader.load(resolved, item.id)
        }.getOrNull()
    if (store.selectedId() == item.id) {
        // The empty placeholder replaces the previous item's details when loading failed.
        store.details.value =
            details ?: GameDetails(emptyList(), null, null, false, emptyList(), null, emptyList(), false)
    }
}
