package app.canvas3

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

@HiltViewModel
class CanvasViewModel : ViewModel() {

    lateinit var repository: LayoutRepository
    lateinit var canvasStore: BackgroundStorageHost
    lateinit var itemEditor: WidgetStore

    lateinit var currentPageIdFlow: MutableStateFlow<Int>
    lateinit var pagesFlow: MutableStateFlow<Map<Int, CanvasLayout>>
    lateinit var itemsFlow: StateFlow<*>
    lateinit var pageFlow: StateFlow<*>
    lateinit var badgeState: StateFlow<*>

    fun addItem(item: CanvasItem) {
        val pageId = currentPageId() ?: return
        LayoutRepository.placeItem(repository, pageId, item)
    }

    /**
     * A negative id means no current page; every mutator below returns early in that case.
     */
    fun currentPageId(): Int? {
        val id = currentPageIdFlow.value
        return if (id >= 0) id else null
    }

    fun refreshCurrentPage() {
        val pageId = currentPageId() ?: return
        val pages = repository.pages
        val page = pages.value[pageId] ?: CanvasLayout()

        // Overrides are applied only when the active orientation has its own arrangement;
        // otherwise the stored page is saved unchanged.
        val overrides = page.arrangementFor(page.activeOrientation)
        val updated = if (overrides.isNotEmpty()) {
            val config = AppHelpers.createGridConfig(page)
            val visibleRange = getVisibleRange(page, page.activeOrientation)
            val sets = page.withArrangement(page.activeOrientation, AppHelpers.moveOffReserved(overrides, config.crossAxisCount, config.pushDirection, visibleRange))
            sets
        } else page

        AppHelpers.verifyArrangementKeys(updated)

        val current = pages.value
        // A new map is built instead of editing the current one. singletonMap is read-only, and
        // the StateFlow only emits when its value changes.
        val nextMap = if (current.isEmpty()) {
            Collections.singletonMap(pageId, updated)
        } else {
            LinkedHashMap(current).also { it[pageId] = updated }
        }

        // The in-memory flow is updated before the page is persisted, so observers see the change
        // even if saving is slow.
        pages.value = nextMap
        repository.savePage(pageId, updated)
    }

    suspend fun removeItemsForPackage(packageName: String): Any? {
        // Returns false when there is no current page or no canvas entry; otherwise returns
        // whatever removeFolder returns.
        val pageId = currentPageId() ?: return false
        canvasStore.ensureGroup(pageId, "canvas") ?: return false

        val items = repository.getPage(pageId).items
        // filter makes a copy, so removing items while looping does not change the list being
        // iterated.
        for (item in items.filter { it is FolderItem && it.folderId == packageName }) {
            repository.removeItem(pageId, item.id)
        }

        return canvasStore.removeFolder(pageId, packageName, "canvas")
    }

    fun addAppShortcut(pinned: PinnedRomInfo) {
        val key = pinned.key
        val pageId = currentPageId() ?: return
        // The pinned entry is always added; the RomItem below is placed only if none on the page
        // has this key.
        itemEditor.addPinnedRom(pageId, pinned, "canvas")

        val existing = repository.getPage(pageId).items.filterIsInstance<RomItem>()
        if (existing.none { it.romKey == key }) {
            val entity = RomItem("rom-$key", key, null)
            LayoutRepository.placeItem(repository, pageId, entity)
        }
    }

    fun removeItem(item: CanvasItem) {
        val pageId = currentPageId() ?: return

        if (item is FolderItem) {
            // Folder removal runs in a coroutine, so it is not finished when this method returns.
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
                    // A failed delete is ignored, and the item is still removed from the page.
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

        repository.removeItem(pageId, item.id)
    }

    fun setCurrentPageLocked(locked: Boolean) {
        val pageId = currentPageId() ?: return
        val pages = repository.pages
        // A missing page starts from a default CanvasLayout, with only editMode set.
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
}
