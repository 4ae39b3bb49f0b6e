/*
 * Keeps canvas page tiles in step with what backs them: photo files, folders, pinned ROM entries
 * and app widget ids. Removal has two phases. saveItems records each item as a pending removal in
 * loader and takes it off the layout. removeItem then frees the backing resource only when no
 * remaining item still refers to it, and drops the pending entry. reloadAll replays any entries
 * left over, while createCanvas and addItem register the resource first and then place the tile
 * through saveItem.
 */
package app.canvas2

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context
import app.canvas.Folder
import app.canvas.JarnCanvasRom
import app.canvas.NeedsPermission
import app.canvas.WidgetState
import app.jingle.model.HomeTab
import app.launcher.model.CanvasItem
import app.launcher.model.FolderItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.WidgetItem
import app.launcher4.FolderData
import app.launcher4.BackgroundStorageHost
import app.launcher4.NameStore
import app.launcher4.PageTypeStore
import app.launcher4.PlayerController
import app.launcher4.WidgetConfigStore
import app.launcher4.WidgetStore
import app.layout2.LayoutRepository
import app.pinned.PinnedRomInfo
import app.shell.NoticePoster
import app.widgethost.hasMatchingItem
import java.io.File
import java.util.UUID
import javax.inject.Provider
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

internal class CanvasWidgetManager {

    lateinit var context: Context
    lateinit var store: LayoutRepository
    lateinit var config: PageTypeStore
    lateinit var folders: BackgroundStorageHost
    lateinit var widgets: WidgetStore
    lateinit var settings: NameStore
    lateinit var dispatcher: WidgetConfigStore
    lateinit var widgetUpdater: Provider<PlayerController>
    lateinit var loader: PendingListStore
    lateinit var imageCache: Mutex
    lateinit var appWidgetManager: Lazy<AppWidgetManager>
    lateinit var scope: Flow<*>

    /**
     * Frees the resource behind one pending removal, checked against the layouts in store.pages,
     * then removes the entry from the pending list. Photos and folders are checked across every
     * page. A ROM is checked only on its own page, so the same key on another page does not keep
     * it pinned.
     */
    suspend fun removeItem(b: PendingTileRemoval) {
        val layouts = store.pages.value
        when (val item = b.item) {
            is PhotoItem -> {
                item.imageUri?.let { raw ->
                    val stillFramed = layouts.values.any { layout ->
                        layout.items.isNotEmpty() && layout.items.any { it is PhotoItem && it.imageUri == raw }
                    }
                    if (!stillFramed) {
                        // Only files inside the app's canvas_photos directory are deleted.
                        runCatching {
                            // A file is deleted only if its canonical path starts with this root
                            // plus a separator. A path with "..", once resolved, can therefore not
                            // reach outside the root, and the root itself never matches; any
                            // thrown error is swallowed by runCatching.
                            val root = File(context.filesDir, "canvas_photos")
                            val file = raw
                                .takeIf { it.startsWith("file://") }
                                ?.let { File(it.removePrefix("file://")) }
                                ?.takeIf { it.canonicalPath.startsWith(root.canonicalPath + File.separator) }
                            file?.delete()
                        }
                    }
                }
            }

            is FolderItem -> {
                val removedId = item.folderId
                val stillReferenced = layouts.values.any { layout -> layout.items.isNotEmpty() && layout.items.any { it is FolderItem && it.folderId == removedId } }

                if (!stillReferenced) {
                    val removed = folders.removeFolder(
                        pageIndex = b.pageIndex, folderId = removedId, owner = "canvas"
                    )
                    // Keep the pending entry when the folder could not be removed.
                    if (!removed) return
                }
            }

            is RomItem -> {
                val removedKey = item.romKey
                val pageItems = layouts[b.pageIndex]?.items ?: emptyList()

                val stillOnPage = pageItems.isNotEmpty() && pageItems.any { it is RomItem && it.romKey == removedKey }

                if (!stillOnPage) {
                    widgets.removePinnedRom(
                        pageIndex = b.pageIndex, key = removedKey, owner = "canvas"
                    )
                }
            }

            is WidgetItem -> {
                // The widget id is freed only when hasMatchingItem returns false for these
                // registered config ids and the current layouts. Host id 1024 is the same one used
                // by deleteWidget and getWidgetState.
                val registered = dispatcher.configs.first().map { it.widgetId }
                if (!hasMatchingItem(item.widgetId, layouts.values, registered)) {
                    runCatching {
                        AppWidgetHost(context, 1024)
                            .deleteAppWidgetId(item.widgetId)
                    }
                }
            }

            else -> {}
        }

        // Every branch except a failed folder removal reaches this line, so that entry stays for
        // reloadAll to retry.
        val remaining = loader.read() - b
        withContext(Dispatchers.IO) { loader.write(remaining) }
    }

    /**
     * An empty list does nothing. If any item is a folder and ensureGroup returns null, a notice
     * is posted and nothing is removed.
     */
    suspend fun saveItems(pageIndex: Int, items: List<CanvasItem>) {
        if (items.isEmpty()) return

        if (items.any { it is FolderItem } && folders.ensureGroup(pageIndex, "canvas") == null) {
            NoticePoster.postNotice(R.string.calvivio_canvas_notice_folder_failed)
            return
        }

        val snapshot = items.map { PendingTileRemoval(pageIndex, it) }

        // Record the removals first; each entry is cleared once it has been handled.
        val pending = loader.read() + snapshot
        // The pending list is written before the layout changes, so if cleanup stops partway, the
        // entries remain for reloadAll.
        withContext(Dispatchers.IO) { loader.write(pending) }

        items.forEach { store.removeItem(pageIndex, it.id) }
        // Each removeItem call reads the pending list again, so the entries are cleared one at a
        // time.
        snapshot.forEach { removeItem(it) }
    }

    /**
     * For example, a folder with packages [a, b] gets a random id X and is appended through
     * folders.update. It is then placed as a FolderItem with id "folder-X", which is returned;
     * null is returned if update reports false.
     */
    suspend fun createCanvas(pageIndex: Int, folder: Folder): String? {
        // A folder with no packages gets no tile; the folder is placed at (0, 0) with icon size
        // 64.
        val firstPackage = folder.packageNames.firstOrNull() ?: return null

        val folderData = FolderData(
            id = UUID.randomUUID().toString(), name = folder.name, appPackageNames = folder.packageNames, x = 0f, y = 0f, iconSize = 64f
        )

        val created = folders.update(pageIndex, "canvas") { it + folderData }
        if (!created) return null

        return saveItem(
            pageIndex = pageIndex, item = FolderItem(folderId = folderData.id, id = "folder-${folderData.id}")
        )
    }

    /**
     * If a RomItem with this key is already on the page, its id is returned and nothing is pinned
     * again. Otherwise the ROM info comes from widgets.roms, then from the item argument, and null
     * if neither has it. Key "abc" gives tile id "rom-abc".
     */
    suspend fun addItem(pageIndex: Int, key: String, item: PinnedRomInfo?): String? {
        val existingRom = store.getPage(pageIndex).items.firstOrNull { it is RomItem && it.romKey == key }

        if (existingRom != null) {
            return existingRom.id
        }

        val knownWidget = widgets.roms.first().firstOrNull { it.key == key } ?: item ?: return null

        widgets.addPinnedRom(
            pageIndex = pageIndex, rom = knownWidget, owner = "canvas"
        )
        return saveItem(pageIndex, RomItem(romKey = key, id = "rom-$key", contentScale = null))
    }

    suspend fun findCanvas(
        pageIndex: Int,
        key: String,
    ): PinnedRomInfo? {
        val canvases = widgets.observePinnedRoms(pageIndex, "canvas").first()
        return canvases.firstOrNull { it.key == key }
    }

    /**
     * title becomes name and artPath becomes artworkPath; the other fields are copied by name.
     */
    fun JarnCanvasRom.toCanvasItem() = PinnedRomInfo(
        key = key, name = title, systemName = systemName, path = path, artworkPath = artPath,
        emulatorPackage = emulatorPackage, launchCommand = launchCommand
    )

    /**
     * An index past the end of the list gives null, so the result is false.
     */
    internal fun isUnifiedCanvas(pageIndex: Int): Boolean =
        (config.pages.value as List<*>).getOrNull(pageIndex) == HomeTab.UNIFIED_CANVAS

    fun getAppWidgetManager(): AppWidgetManager = appWidgetManager.value

    /**
     * Only ids marked isNewId are freed.
     */
    internal fun deleteWidget(widget: NeedsPermission) {
        if (!widget.isNewId) return
        runCatching {
            AppWidgetHost(context, 1024)
                .deleteAppWidgetId(widget.widgetId)
        }
    }

    internal fun saveItem(pageIndex: Int, item: CanvasItem): String {
        LayoutRepository.placeItem(store, pageIndex, item)
        return item.id
    }

    /**
     * Places the item only on a unified canvas page, and only when no item there has the same id,
     * so repeated calls add no duplicate.
     */
    internal fun saveIfAbsent(pageIndex: Int, item: CanvasItem) {
        if (!isUnifiedCanvas(pageIndex)) return

        val pageItems = store.getPage(pageIndex).items
        val idGone = pageItems.none { it.id == item.id }
        if (!idGone) return

        LayoutRepository.placeItem(store, pageIndex, item)
    }

    internal suspend fun runInBackground(block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.IO) { block() }

    /**
     * Replays every pending removal on the IO dispatcher. Entries whose folder removal fails are
     * kept.
     */
    internal suspend fun reloadAll() = withContext(Dispatchers.IO) {
        loader.read().forEach { removeItem(it) }
    }

    /**
     * widgetId is used as a ROM key here. If a pinned entry with that key exists on the page,
     * addItem places its tile, or returns the existing tile's id if one is already there.
     */
    internal suspend fun enqueueUpdate(
        position: Int,
        widgetId: String,
    ) {
        runInBackground {
            findCanvas(position, widgetId)?.let { addItem(position, widgetId, it) }
        }
    }

    /**
     * Live when the manager has info for the id. Otherwise the result is Unbound if host 1024
     * still lists the id, and Gone if it does not or if reading the ids throws.
     */
    internal fun getWidgetState(widgetId: Int): WidgetState {
        if (getAppWidgetManager().getAppWidgetInfo(widgetId) != null) return WidgetState.Live

        val registered = runCatching {
            AppWidgetHost(
                context, 1024
            ).appWidgetIds
                .contains(widgetId)
        }.getOrDefault(false)
        return if (registered) WidgetState.Unbound else WidgetState.Gone
    }
}
