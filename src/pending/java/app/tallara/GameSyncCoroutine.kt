/*
 * Adds apps and roms to a canvas page, rewrites the backup file under its lock, forwards folder
 * and tile saves to their stores, and refreshes every registered widget. rebuildCanvasLayout turns
 * the widget list into new canvas items, places each in a free slot in both orientations, pins the
 * roms that were placed and saves the page. runWriteUnderGate locks the same mutex that
 * PlayTotalsQueryCoroutine and awaitIdle lock.
 */
package app.tallara

import app.spotlight.AppEntry
import app.canvas.JarnCanvasAddResult as CanvasAddResult
import app.canvas.LibraryRom
import app.canvas.RomKey
import app.canvas.WidgetLike
import app.canvas2.CanvasRepository
import app.canvas2.CanvasWidgetManager
import app.grid.itemSpan
import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import app.launcher.model.Orientation
import app.launcher.model.RomItem
import app.launcher4.BackgroundStorageHost
import app.pinned.PinnedRomInfo
import app.util2.findFreeSlot
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GameSyncCoroutine {
    suspend fun runWriteUnderGate(backup: TallaRaBackup) {
        // Holding the backup mutex keeps this read and write-back from overlapping the locked
        // query, and awaitIdle waits for it to finish.
        backup.mutex.withLock {
            withContext(Dispatchers.IO) {
                backup.writer(backup.reader())
            }
        }
    }

    suspend fun persistFolder(repo: BackgroundStorageHost, step: Int, extra: String, input: String) =
        repo.persistFolder(step, extra, input)

    suspend fun persistTile(repo: CanvasRepository, step: Int, extra: String, input: String) =
        repo.folderStore.persistTile(step, extra, null, input, "canvas")

    suspend fun rebuildCanvasLayout(
        manager: CanvasWidgetManager,
        step: Int,
        list: List<WidgetLike>
    ): CanvasAddResult {
        val pinnedStore = manager.pinnedRomStore
        val layoutStore = manager.store
        // On any other page nothing is added, and every widget counts as unresolvable, so three
        // widgets give (empty, 0, 0, 3).
        if (!manager.isUnifiedCanvas(step)) {
            return CanvasAddResult(emptyList(), 0, 0, list.size)
        }
        val currentLayout = layoutStore.getPage(step)
        val pinnedRoms = pinnedStore.pinnedRoms.first()
        val romLookup = pinnedRoms.associateBy { it.key }
        val existingRomKeys = currentLayout.items.filterIsInstance<RomItem>()
            .map { it.romKey }
            .toHashSet()
        val romKeysToAdd = mutableMapOf<String, PinnedRomInfo>()
        val canvasItemsToAdd = mutableListOf<CanvasItem>()
        var skippedExisting = 0
        var skippedUnresolvable = 0
        // Each app gets a new random id, so the same app listed twice adds two items, while roms
        // are de-duplicated by key.
        for (widget in list) {
            val item: CanvasItem? = when (widget) {
                is AppEntry -> AppItem("app-${widget.packageName}-${UUID.randomUUID()}", widget.packageName)
                is RomKey, is LibraryRom -> {
                    // A library entry brings its own info, used when the rom is not pinned yet
                    val (key, resolved) = if (widget is RomKey) {
                        Pair<String, PinnedRomInfo?>(widget.key, null)
                    } else {
                        val rom = (widget as LibraryRom).rom
                        Pair<String, PinnedRomInfo?>(rom.key, manager.toCanvasItem(rom))
                    }
                    // Checking romKeysToAdd as well as the page skips a second entry for the same
                    // key within this one list.
                    if (key in existingRomKeys || key in romKeysToAdd) {
                        skippedExisting++
                        null
                    } else {
                        // Info from the pinned store is preferred, and the library entry's own
                        // info is used only when the rom is not pinned yet.
                        val romInfo = romLookup[key] ?: resolved
                        if (romInfo != null) {
                            romKeysToAdd[key] = romInfo
                            RomItem("rom-$key", key, null)
                        } else {
                            skippedUnresolvable++
                            null
                        }
                    }
                }
                else -> {
                    skippedUnresolvable++
                    null
                }
            }
            if (item != null) {
                canvasItemsToAdd.add(item)
            }
        }
        // Work on a copy with the flag cleared; the page's own value is put back when saving
        val baseLayout = currentLayout.copy(editMode = false)
        val verticalArrangement = baseLayout.verticalArrangement.toMutableMap()
        val horizontalArrangement = baseLayout.horizontalArrangement.toMutableMap()
        val placedItems = ArrayList<CanvasItem>()
        var skippedNoSpace = 0
        for (item in canvasItemsToAdd) {
            if (item.id in verticalArrangement || item.id in horizontalArrangement) {
                continue
            }
            val (width, height) = itemSpan(item)
            val verticalSlot = findFreeSlot(baseLayout, Orientation.VERTICAL, verticalArrangement.values, width, height)
            val horizontalSlot = findFreeSlot(baseLayout, Orientation.HORIZONTAL, horizontalArrangement.values, width, height)
            // An item is placed only if it fits in both orientations, so new ids are added to both
            // arrangement maps or to neither. Each slot taken goes into the map, so the next
            // item's search treats it as occupied.
            if (verticalSlot != null && horizontalSlot != null) {
                verticalArrangement[item.id] = verticalSlot
                horizontalArrangement[item.id] = horizontalSlot
                placedItems.add(item)
            } else {
                skippedNoSpace++
            }
        }
        val updatedLayout = baseLayout.copy(
            items = baseLayout.items + placedItems,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement
        )
        val addedIds = placedItems.map { it.id }
        val addedIdSet = addedIds.toSet()
        // Only placed roms are pinned. Each RomItem was built right after its key went into
        // romKeysToAdd, so getValue finds its info.
        canvasItemsToAdd.filterIsInstance<RomItem>()
            .filter { it.id in addedIdSet }
            .forEach { rom ->
                pinnedStore.pin(step, romKeysToAdd.getValue(rom.romKey), "canvas")
            }
        // The page is saved only when something was placed, and the saved copy gets back the
        // page's original editMode.
        if (addedIdSet.isNotEmpty()) {
            layoutStore.savePage(step, updatedLayout.copy(editMode = currentLayout.editMode))
        }
        // For example, a list of an app, a rom already on the page, an unknown key and a rom with
        // no free slot returns the app's id with counts of 1, 1 and 1.
        return CanvasAddResult(addedIds, skippedExisting, skippedNoSpace, skippedUnresolvable)
    }

    suspend fun refreshAllWidgets(manager: CanvasWidgetManager) {
        // Widgets are refreshed one after another, and an exception from one refresh stops the
        // rest.
        for (widget in manager.widgetRegistry.all()) {
            manager.refresh(widget)
        }
    }
}
