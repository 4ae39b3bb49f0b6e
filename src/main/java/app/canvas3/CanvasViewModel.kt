/*
 * Holds the canvas screen's state and edits the current page's layout, its items and their grid
 * arrangement. Each page edit first resolves the current page id from currentPageIdFlow and stops
 * when that id is negative. Layout edits build a changed CanvasLayout, put it into the
 * repository's page map and save it through the repository. ROM pins and folder records sit in
 * itemEditor and canvasStore under the "canvas" group, beside the page's own items. The
 * repository, the two stores and the page flows are lateinit and must be assigned before any
 * method or lazy flow reads them.
 */
package app.canvas3

import android.appwidget.AppWidgetProviderInfo
import android.net.Uri
import androidx.compose.ui.unit.IntOffset
import app.launcher.model.AppEntry
import app.launcher.model.CanvasUiState
import app.launcher.model.ContentScale2
import app.launcher.model.EntryMatcher
import app.launcher.model.Orientation
import app.launcher.model.RomEntry
import app.launcher.model2.AppInfo
import app.launcher.model2.AppPosition
import app.launcher.model2.Folder
import canvas.model.CanvasAddOption
import canvas.model.EsdeArtEntry
import canvas.model.ImageEntry
import canvas.model.RemovableItem
import canvas.ui.ResizeRequest
import esde.media.EsdeMediaType
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import system.WidgetHostManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.bridge.AppHelpers
import ranges.getVisibleRange
import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import app.launcher.model.CanvasLayout
import app.launcher.model.EsdeArtItem
import app.launcher.model.FolderItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import app.launcher.model.WidgetItem
import app.launcher3.DispatchingSuspendLambda
import app.layout2.LayoutRepository
import app.launcher4.BackgroundStorageHost
import app.launcher4.WidgetStore
import app.pinned.PinnedRomInfo

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CanvasViewModel : ViewModel() {

    /**
     * Set from outside the class; reading any of these lateinit properties before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repository: LayoutRepository
    lateinit var canvasStore: BackgroundStorageHost
    lateinit var itemEditor: WidgetStore

    /**
     * A negative value means no page is loaded; loadPage writes any value here without checking
     * it.
     */
    lateinit var currentPageIdFlow: MutableStateFlow<Int>
    lateinit var pagesFlow: MutableStateFlow<Map<Int, CanvasLayout>>
    lateinit var itemsFlow: StateFlow<*>
    lateinit var pageFlow: StateFlow<*>
    lateinit var badgeState: StateFlow<*>

    /**
     * Places the item on the current page through LayoutRepository.placeItem. The update, image
     * and content-scale methods below reuse this with a copied item that keeps its id.
     */
    fun addItem(item: CanvasItem) {
        val pageId = currentPageId() ?: return
        LayoutRepository.placeItem(repository, pageId, item)
    }

    /**
     * Maps any negative id to null so callers can stop with ?: return; for example -1 gives null
     * and 0 gives 0.
     */
    fun currentPageId(): Int? {
        val id = currentPageIdFlow.value
        return if (id >= 0) id else null
    }

    fun refreshCurrentPage() {
        val pageId = currentPageId() ?: return
        val pages = repository.pages
        // A page missing from the map is treated as an empty CanvasLayout, which is then stored
        // and saved under this id.
        val page = pages.value[pageId] ?: CanvasLayout()

        val overrides = page.arrangementFor(page.activeOrientation)
        // Only a non-empty arrangement is pushed off the reserved cells, using the grid's
        // cross-axis count and push direction, with the visible range as the cells to avoid.
        val updated = if (overrides.isNotEmpty()) {
            val config = AppHelpers.createGridConfig(page)
            val visibleRange = getVisibleRange(page, page.activeOrientation)
            val sets = page.withArrangement(page.activeOrientation, AppHelpers.moveOffReserved(overrides, config.crossAxisCount, config.pushDirection, visibleRange))
            sets
        } else page

        AppHelpers.verifyArrangementKeys(updated)

        val current = pages.value
        // A new map is built rather than changing the current one, so the state flow receives a
        // different value. An empty map becomes an immutable single-entry map, which later calls
        // copy into a LinkedHashMap before changing it.
        val nextMap = if (current.isEmpty()) {
            Collections.singletonMap(pageId, updated)
        } else {
            LinkedHashMap(current).also { it[pageId] = updated }
        }

        pages.value = nextMap
        repository.savePage(pageId, updated)
    }

    suspend fun removeItemsForPackage(packageName: String): Any? {
        // Returns false when there is no current page or no canvas entry; otherwise returns
        // whatever removeFolder returns.
        val pageId = currentPageId() ?: return false
        // Stops with false when the store has no canvas group for this page.
        canvasStore.ensureGroup(pageId, "canvas") ?: return false

        val items = repository.getPage(pageId).items
        // filter copies the matching items first, so the removeItem calls do not change the list
        // being walked. Only FolderItems whose folderId equals the package name are removed.
        for (item in items.filter { it is FolderItem && it.folderId == packageName }) {
            repository.removeItem(pageId, item.id)
        }

        return canvasStore.removeFolder(pageId, packageName, "canvas")
    }

    fun addAppShortcut(pinned: PinnedRomInfo) {
        val key = pinned.key
        val pageId = currentPageId() ?: return
        // The ROM is pinned in the store on every call, even when the page already shows it.
        itemEditor.addPinnedRom(pageId, pinned, "canvas")

        val existing = repository.getPage(pageId).items.filterIsInstance<RomItem>()
        // The item id is built from the key, and the check runs first, so at most one RomItem per
        // key is placed by this method.
        if (existing.none { it.romKey == key }) {
            val entity = RomItem("rom-$key", key, null)
            LayoutRepository.placeItem(repository, pageId, entity)
        }
    }

    fun removeItem(item: CanvasItem) {
        val pageId = currentPageId() ?: return

        // A folder is handed to a coroutine on viewModelScope, and this call returns at once
        // without reaching the repository.removeItem call below.
        if (item is FolderItem) {
            viewModelScope.launch(block = DispatchingSuspendLambda(this, item, null, 11))
            return
        }

        if (item is RomItem) {
            itemEditor.removePinnedRom(pageId, item.romKey, "canvas")
        } else if (item is PhotoItem) {
            val imageUri = item.imageUri
            if (imageUri != null && imageUri.startsWith("file://")) {
                val filePath = imageUri.removePrefix("file://")
                // Only files the canvas stored itself are deleted.
                if (filePath.contains("/canvas_photos/")) {
                    // runCatching swallows any failure of exists or delete, and the result of
                    // delete is ignored, so the item still leaves the page.
                    runCatching {
                        File(filePath).takeIf { it.exists() }?.delete()
                    }
                }
            }
        } else if (item !is AppItem && item !is WidgetItem && item !is EsdeArtItem &&
            item !is RssLauncherItem && item !is RssMusicItem && item !is LastPlayedItem) {
            // Any other item type throws NoWhenBranchMatchedException and stays on the page.
            throw NoWhenBranchMatchedException()
        }

        // App, widget, ESDE art, RSS and last-played items need no cleanup and come straight here.
        repository.removeItem(pageId, item.id)
    }

    fun setCurrentPageLocked(locked: Boolean) {
        val pageId = currentPageId() ?: return
        val pages = repository.pages
        // The lock flag is stored as editMode. Unlike refreshCurrentPage, this does not move the
        // arrangement off reserved cells.
        val page = (pages.value[pageId] ?: CanvasLayout()).copy(editMode = locked)

        AppHelpers.verifyArrangementKeys(page)

        val current = pages.value
        val nextMap = if (current.isEmpty()) {
            Collections.singletonMap(pageId, page)
        } else {
            LinkedHashMap(current).also { it[pageId] = page }
        }

        pages.value = nextMap
        repository.savePage(pageId, page)
    }

    // The canvas tab's (canvas.ui.UnifiedCanvasTab) page: the page it shows, its layout and each
    // item resolved against the installed apps, the page's folders and its pinned ROMs.
    private val installedApps = MutableStateFlow<List<AppInfo>>(emptyList())

    /**
     * Built on first read, so currentPageIdFlow, pagesFlow and both stores must be set by then.
     * flatMapLatest drops the previous page's folder and ROM observation when the page id changes.
     * Each folder entry becomes a Folder whose AppPosition carries the entry id in its
     * package-name slot. Until all five flows have given a value, readers see the initial state
     * with page id -1 and an empty layout.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<CanvasUiState> by lazy {
        // The page's folders and pinned ROMs follow the page; ScreenStateBuilder resolves each item.
        val folders = currentPageIdFlow.flatMapLatest { canvasStore.observeEntries(it, "canvas") }.map { list ->
            list.map { Folder(it.id, it.name, it.appPackageNames, AppPosition(it.id, it.x, it.y, it.iconSize), it.backgroundColorArgb, it.backgroundImagePath) }
        }
        val roms = currentPageIdFlow.flatMapLatest { itemEditor.observePinnedRoms(it, "canvas") }
        combine(currentPageIdFlow, pagesFlow, installedApps, folders, roms, ScreenStateBuilder(this, null) as suspend (Int, Map<Int, CanvasLayout>, List<AppInfo>, List<Folder>, List<PinnedRomInfo>) -> CanvasUiState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, CanvasUiState(-1, CanvasLayout(), emptyList()))
    }

    /** The ROMs pinned anywhere, each once: the add-ROM dialog's quick picks. */
    val recentRoms: StateFlow<List<PinnedRomInfo>> by lazy {
        // distinctBy keeps the first ROM seen for each key and drops later ones with the same key.
        itemEditor.roms.map { roms -> roms.distinctBy { it.key } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Sets [pageFlow] and [itemsFlow], as the view model is made: the current page's layout
     * (an empty one while no page is loaded) and that layout's items, following [currentPageIdFlow] and [pagesFlow].
     */
    fun bindPageFlows() {
        // A page id not in the map, including a negative one, gives an empty CanvasLayout. Both
        // flows start eagerly in viewModelScope.
        val page = combine(currentPageIdFlow, pagesFlow) { id, pages -> pages[id] ?: CanvasLayout() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, CanvasLayout())
        pageFlow = page
        itemsFlow = page.map { it.items }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    fun loadPage(pageIndex: Int) {
        currentPageIdFlow.value = pageIndex
    }

    fun updateInstalledApps(apps: List<AppInfo>) {
        installedApps.value = apps
    }

    /**
     * Reads the page through repository.getPage, applies transform, then writes the result into
     * the page map and storage. A transform that returns the layout unchanged, as the refused
     * cases below do, is still written and saved.
     */
    private fun updateLayout(transform: (CanvasLayout) -> CanvasLayout) {
        val pageId = currentPageId() ?: return
        val next = transform(repository.getPage(pageId))
        repository.pages.value = repository.pages.value + (pageId to next)
        repository.savePage(pageId, next)
    }

    fun addRom(rom: PinnedRomInfo) = addAppShortcut(rom)

    fun addApps(apps: List<AppInfo>) {
        // Each app gets a fresh UUID in its id, so adding the same package twice places two items.
        apps.forEach { addItem(AppItem("app-${it.packageName}-${UUID.randomUUID()}", it.packageName)) }
    }

    fun addItem(option: CanvasAddOption) {
        val id = UUID.randomUUID().toString()
        // Only IMAGE and LAST_PLAYED add anything; other options leave the page as it is. A new
        // photo starts with no image URI until setItemImage gives it one.
        when (option) {
            CanvasAddOption.IMAGE -> addItem(PhotoItem("photo-$id", null, null))
            CanvasAddOption.LAST_PLAYED -> addItem(LastPlayedItem("last-played-$id"))
            else -> {}
        }
    }

    fun addEsdeArt(mediaType: EsdeMediaType, contentScale: ContentScale2, tintColor: Long?, cornerRadius: Int?) {
        addItem(EsdeArtItem("esde-art-${UUID.randomUUID()}", mediaType, contentScale, tintColor, cornerRadius))
    }

    fun updateEsdeArt(entry: EsdeArtEntry, mediaType: EsdeMediaType, contentScale: ContentScale2, tintColor: Long?, cornerRadius: Int?) {
        addItem(entry.raw.copy(imageType = mediaType, contentScale = contentScale, backgroundColorArgb = tintColor, backgroundCornerRadiusDp = cornerRadius))
    }

    fun updateImage(entry: ImageEntry, padding: Int, showBorder: Boolean, contentScale: ContentScale2, tintColor: Long?, cornerRadius: Int?) {
        addItem(entry.raw.copy(padding = padding, showBorder = showBorder, contentScale = contentScale, tintColor = tintColor, cornerRadius = cornerRadius))
    }

    fun setItemImage(itemId: String, uri: Uri?) {
        val pageId = currentPageId() ?: return
        val photo = repository.getPage(pageId).items.filterIsInstance<PhotoItem>().firstOrNull { it.id == itemId } ?: return
        // A null uri, or an id that names no photo on the page, changes nothing.
        if (uri != null) addItem(photo.copy(imageUri = uri.toString()))
    }

    fun addWidget(widgetId: Int, providerInfo: AppWidgetProviderInfo) {
        addItem(WidgetItem("widget-$widgetId", widgetId))
    }

    fun refreshFolder(folder: Folder) {
        val pageId = currentPageId() ?: return
        // Rewrites the folder's record, so the page's folder flow gives it again.
        viewModelScope.launch { canvasStore.update(pageId, "canvas") { it.toList() } }
    }

    /**
     * Moves the item by offset cells (x across columns, y down rows) in the active orientation's
     * arrangement. A move off the grid's start, past its cross-axis count, onto the menu button's
     * cell or onto another item is refused and changes nothing.
     */
    fun moveItem(itemId: String, offset: IntOffset) {
        updateLayout { layout ->
            val arrangement = layout.activeArrangement
            val span = arrangement[itemId] ?: return@updateLayout layout
            // Worked example: a span at column 2, row 1, two columns wide, moved by (1, 0) in the
            // vertical orientation with 4 columns across, lands at column 3. Because 3 + 2 = 5
            // exceeds 4, the move is refused.
            val moved = EntryMatcher(span.column + offset.x, span.row + offset.y, span.columnSpan, span.rowSpan)
            val across = layout.countFor(layout.activeOrientation)
            // The bound is checked on rows when horizontal and on columns when vertical, and the
            // other axis has no upper limit here.
            val overflow = if (layout.activeOrientation == Orientation.HORIZONTAL) moved.row + moved.rowSpan > across else moved.column + moved.columnSpan > across
            // The item's own old span is left out, so a move that overlaps where the item was is
            // allowed.
            val taken = arrangement.filterKeys { it != itemId }.values + getVisibleRange(layout, layout.activeOrientation)
            if (moved.column < 0 || moved.row < 0 || overflow || taken.any { overlapping(it, moved) }) return@updateLayout layout
            layout.withArrangement(layout.activeOrientation, arrangement + (itemId to moved))
        }
    }

    /**
     * Spans are half-open. A span at column 0 with width 2 and one starting at column 2 only
     * touch, because 2 < 0 + 2 is false, so they do not overlap.
     */
    private fun overlapping(a: EntryMatcher, b: EntryMatcher): Boolean =
        a.column < b.column + b.columnSpan && b.column < a.column + a.columnSpan && a.row < b.row + b.rowSpan && b.row < a.row + a.rowSpan

    /** Draws the item last, over the others. */
    fun bringToFront(itemId: String) {
        updateLayout { layout ->
            val item = layout.items.firstOrNull { it.id == itemId } ?: return@updateLayout layout
            // Removing the item and adding it again moves it to the end of the list; an unknown id
            // leaves the order unchanged.
            layout.copy(items = layout.items - item + item)
        }
    }

    fun resizeItem(request: ResizeRequest, width: Int, height: Int) {
        updateLayout { layout ->
            val span = layout.activeArrangement[request.item.id] ?: return@updateLayout layout
            // The top-left cell is kept, and a width or height below 1, such as 0 or -3, is raised
            // to 1.
            val resized = EntryMatcher(span.column, span.row, width.coerceAtLeast(1), height.coerceAtLeast(1))
            layout.withArrangement(layout.activeOrientation, layout.activeArrangement + (request.item.id to resized))
        }
    }

    /**
     * Edit mode and the page lock are the same editMode flag.
     */
    fun setEditMode(enabled: Boolean) = setCurrentPageLocked(enabled)

    /** Places every item again from the grid's start, in the items' order. */
    fun tidyItems() {
        updateLayout { layout ->
            val config = AppHelpers.createGridConfig(layout)
            val reserved = getVisibleRange(layout, layout.activeOrientation)
            // The new arrangement starts empty and grows one item at a time, so each placement
            // sees only the items placed before it. An item with no span in the active arrangement
            // is skipped and stays out of the new arrangement.
            var tidy: Map<String, EntryMatcher> = emptyMap()
            for (item in layout.items) {
                val span = layout.activeArrangement[item.id] ?: continue
                tidy = AppHelpers.placeEntry(tidy, item.id, span.columnSpan, span.rowSpan, config.crossAxisCount, config.pushDirection, reserved)
            }
            layout.withArrangement(layout.activeOrientation, tidy)
        }
    }

    fun setOrientation(orientation: Orientation) = updateLayout { it.copy(activeOrientation = orientation) }

    /** The grid's count across in the active orientation: columns when vertical, rows when horizontal. */
    fun setGridSize(size: Int) = updateLayout {
        if (it.activeOrientation == Orientation.HORIZONTAL) it.copy(horizontalRows = size) else it.copy(verticalColumns = size)
    }

    fun setSnapToGrid(enabled: Boolean) = updateLayout { it.copy(snapToGrid = enabled) }

    fun setShowLabels(enabled: Boolean) = updateLayout { it.copy(showLabels = enabled) }

    /** Empties the page's layout; its items go with it. */
    fun resetLayout() = updateLayout { CanvasLayout() }

    fun removeItem(item: RemovableItem, widgetHostManager: WidgetHostManager?) {
        // The widget id is freed from the host before the item leaves the page. With no manager or
        // no host, only the page item is removed.
        if (item is WidgetItem) widgetHostManager?.appWidgetHost?.deleteAppWidgetId(item.widgetId)
        removeItem(item)
    }

    fun removeApp(entry: AppEntry) = removeItem(entry.raw)

    fun removeRom(entry: RomEntry) = removeItem(entry.raw)

    /**
     * The content scale changes by placing a copy of the ROM item that keeps the same id.
     */
    fun setRomContentScale(entry: RomEntry, scale: ContentScale2) = addItem(entry.romItem.copy(contentScale = scale))

    /** Pins the ROM again with the emulator package it is to start in. */
    fun setRomEmulator(rom: PinnedRomInfo, emulator: String?) {
        val pageId = currentPageId() ?: return
        // The ROM is pinned again on the current page only; a null emulator is stored as null.
        itemEditor.updatePinnedRom(pageId, rom.copy(emulatorPackage = emulator), "canvas")
    }
}

