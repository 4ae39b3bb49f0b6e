/*
 * Keeps per-page canvas layouts in a shared state flow and saves each changed page to
 * SharedPreferences as JSON. Every method that changes a page follows the same order: build a new
 * CanvasLayout, check it with AppHelpers.verifyArrangementKeys, publish it into pages, then save
 * it under layoutKey(page). Each layout has two arrangement maps from item id to slot: vertical
 * columns are filled DOWN and horizontal rows RIGHT. ensureSlotMaps and placeItem keep both maps
 * in step with the items list. The lateinit fields must be assigned before any method runs.
 */
package app.layout2

import android.content.SharedPreferences
import app.grid.itemSpan
import app.launcher.model.CanvasItem
import app.launcher.model.CanvasLayout
import app.launcher.model.Orientation
import app.nodes.concatIntSuffix
import app.bridge.AppHelpers
import ranges.getVisibleRange
import grid2.Direction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

class LayoutRepository {
    lateinit var prefs: SharedPreferences
    lateinit var json: Json
    /**
     * Maps each page number to its layout. Every write replaces the whole map, so collectors see a
     * new value.
     */
    lateinit var pages: MutableStateFlow<Map<Int, CanvasLayout>>
    lateinit var pagesFlow: StateFlow<Map<Int, CanvasLayout>>

    /**
     * A missing page gives an empty CanvasLayout, which is not stored back into pages.
     */
    fun getPage(page: Int): CanvasLayout = pages.value[page] ?: CanvasLayout()

    /**
     * Only writes to storage; pages is left unchanged, so callers publish to the flow themselves.
     */
    fun savePage(page: Int, layout: CanvasLayout) {
        val encoded = json.encodeToString(CanvasLayout.serializer(), layout)
        prefs.edit().putString(layoutKey(page), encoded).apply()
    }

    /**
     * Iterates the map as it was when the loop began. Each change builds on the current
     * pages.value, so updates to several pages add up.
     */
    fun normalizePages() {
        pages.value.forEach { (pageKey, layout) ->
            val updated = AppHelpers.moveOffReservedCells(layout)
            // The check compares references, so any new instance returned is published and saved,
            // even if its content is equal.
            if (updated !== layout) {
                getPage(pageKey)
                AppHelpers.verifyArrangementKeys(updated)
                pages.value = pages.value + (pageKey to updated)
                savePage(pageKey, updated)
            }
        }
    }

    fun updatePage(page: Int, layout: CanvasLayout) {
        // The slot maps are rebuilt only when AppHelpers.keysMatchItems reports a mismatch between
        // the arrangement keys and the items.
        val slotted = if (AppHelpers.keysMatchItems(layout)) layout else ensureSlotMaps(layout)
        AppHelpers.verifyArrangementKeys(slotted)
        pages.value = pages.value + (page to slotted)
        savePage(page, slotted)
    }

    /**
     * Removes every item with this id, not just the first one, and drops the id from both
     * arrangement maps. A missing page is published and saved as an empty layout.
     */
    fun removeItem(page: Int, itemKey: String) {
        val layout = pages.value[page] ?: CanvasLayout()
        val nextItems = layout.items.filterNot { it.id == itemKey }
        val nextLayout =
                layout.copy(
                        items = nextItems,
                        verticalArrangement = layout.verticalArrangement - itemKey,
                        horizontalArrangement = layout.horizontalArrangement - itemKey
                )
        AppHelpers.verifyArrangementKeys(nextLayout)
        pages.value = pages.value + (page to nextLayout)
        savePage(page, nextLayout)
    }

    /**
     * Returns a copy whose two arrangement maps have exactly one entry per item id. For example,
     * with items a and b and columns {a, stale}, the stale key is dropped and b gets a new slot.
     */
    fun ensureSlotMaps(layout: CanvasLayout): CanvasLayout {
        val availableKeys = layout.items.map { it.id }.toSet()
        val columnsByKey = layout.verticalArrangement.toMutableMap()
        val rowsByKey = layout.horizontalArrangement.toMutableMap()
        columnsByKey.keys.retainAll(availableKeys)
        rowsByKey.keys.retainAll(availableKeys)
        // values is a live view of each mutable map, so a slot given to one item is seen when the
        // next item's slot is searched; items are handled in list order.
        layout.items.forEach { item ->
            val (colSpan, rowSpan) = itemSpan(item)
            // Each map is filled on its own, so an item can already have a column slot and still
            // need a row slot.
            if (!columnsByKey.containsKey(item.id)) {
                columnsByKey[item.id] =
                        AppHelpers.findNextFreeSlot(
                                columnsByKey.values,
                                layout.verticalColumns,
                                Direction.DOWN,
                                colSpan,
                                rowSpan,
                                emptyList()
                        )
            }
            if (!rowsByKey.containsKey(item.id)) {
                rowsByKey[item.id] =
                        AppHelpers.findNextFreeSlot(
                                rowsByKey.values,
                                layout.horizontalRows,
                                Direction.RIGHT,
                                colSpan,
                                rowSpan,
                                emptyList()
                        )
            }
        }
        return layout.copy(
                verticalArrangement = columnsByKey,
                horizontalArrangement = rowsByKey
        )
    }

    companion object {
        fun layoutKey(page: Int): String = concatIntSuffix(page, "layout_")

        /**
         * Adds the item, or replaces the entry with the same id, then places it in both
         * arrangements. Spans default to itemSpan and are raised to at least 1, so a span of 0 or
         * -2 becomes 1. When includeRange is false, placeEntry receives empty visible ranges.
         */
        fun placeItem(
                repo: LayoutRepository,
                page: Int,
                item: CanvasItem,
                colSpan: Int = itemSpan(item).first,
                rowSpan: Int = itemSpan(item).second,
                includeRange: Boolean = true
        ) {
            val layout = repo.pages.value[page] ?: CanvasLayout()
            val items = layout.items
            val existingIndex = items.indexOfFirst { it.id == item.id }
            // Replace the first entry with the same key, otherwise append
            val updatedItems =
                    if (existingIndex >= 0) ArrayList(items).also { it[existingIndex] = item }
                    else items + item
            val resolvedColSpan = colSpan.coerceAtLeast(1)
            val resolvedRowSpan = rowSpan.coerceAtLeast(1)
            // The visible range is read from the layout as it was before this item was placed.
            val visibleColumns =
                    if (includeRange) getVisibleRange(layout, Orientation.VERTICAL)
                    else emptyList()
            val nextColumns =
                    AppHelpers.placeEntry(
                            layout.verticalArrangement,
                            item.id,
                            resolvedColSpan,
                            resolvedRowSpan,
                            layout.verticalColumns,
                            Direction.DOWN,
                            visibleColumns
                    )
            val visibleRows =
                    if (includeRange) getVisibleRange(layout, Orientation.HORIZONTAL)
                    else emptyList()
            val nextRows =
                    AppHelpers.placeEntry(
                            layout.horizontalArrangement,
                            item.id,
                            resolvedColSpan,
                            resolvedRowSpan,
                            layout.horizontalRows,
                            Direction.RIGHT,
                            visibleRows
                    )
            // The items list and both arrangement maps change together, so the verify step sees a
            // consistent layout.
            val nextLayout =
                    layout.copy(
                            items = updatedItems,
                            verticalArrangement = nextColumns,
                            horizontalArrangement = nextRows
                    )
            AppHelpers.verifyArrangementKeys(nextLayout)
            repo.pages.value = repo.pages.value + (page to nextLayout)
            repo.savePage(page, nextLayout)
        }
    }
}
