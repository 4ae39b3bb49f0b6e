/*
 * Keeps every per-page store aligned with the tab list when one page is deleted or the tabs are
 * reordered. removeItemAt goes through each store in turn, drops the entry for the removed index
 * and moves every higher index down by one. It then removes the tab, lowers the page count and
 * moves the pager. remapItems builds a new-to-old tab index map and a second map over the non-apps
 * tabs, installs the new tab list and rewrites the same stores through those maps. It finishes by
 * remapping canvas data and config entries with the non-apps map. For most stores the in-memory
 * state is replaced first and then the stored keys are rewritten in one editor.
 */
package app.launcher4

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.datastore.preferences.core.edit
import app.launcher.PageCountManager
import app.launcher.model.CanvasLayout
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import app.layout2.LayoutRepository
import app.jingle.model.HomeTab
import app.pinned.PinnedRomInfo as WidgetItem

/**
 * Keeps all per-page state in step with the tab list when a page is removed or
 * the tabs are reordered: hidden apps, appearance settings, layouts, hidden
 * pages, widget ids, pinned pages, the current page and the per-stem stores.
 */
class HomeScreenEditor(
    val tabState: PageTypeStore,
    val pageCountState: PageCountManager,
    val pager: HomeTabManager,
    val hiddenApps: HiddenAppsStore,
    val appSettings: ScreenLayoutStore,
    val dataStore: BackgroundStorageHost,
    val widgetStore: WidgetStore,
    val layoutStore: LayoutRepository,
    val canvasStore: WidgetPageAppManager,
    val settingsFlow: WidgetConfigStore,
    val widgetLayout: AppearanceStores,
    val widgetHost: AppDrawerFabSettings,
    val pinnedItems: FilterItem,
    val pageIndex: NotificationManager2,
) {
    /** Stems whose per-page data moves along with its page. */
    val pageStems = listOf("apps", "widgets", "canvas")

    /**
     * Removes the page at [position]: its state is dropped and the state of
     * every later page moves down by one.
     *
     * [onTabRemoved] is called first, only when the removed tab exists and is
     * not the apps tab, with the removed page's index among the non-apps tabs.
     */
    suspend fun removeItemAt(
        position: Int,
        onTabRemoved: (suspend (Int) -> Unit)?,
    ) {
        // The list is read here, before tabState.removePage near the end, so position and every
        // index computed below refer to the old tab order.
        val allTabs = tabState.pages.value
        val droppedTab = allTabs.getOrNull(position)
        if (droppedTab != null && droppedTab != HomeTab.APPS_TAB) {
            // Index of the removed page among the non-apps tabs.
            val pagesSlot = (0 until position).count { allTabs.getOrNull(it) != HomeTab.APPS_TAB }
            // Example: tabs [APPS, A, B] and position 2 counts indexes 0 and 1, and only index 1
            // is not APPS, so the callback gets 1.
            onTabRemoved?.invoke(pagesSlot)
        }
        // Hidden apps per page.
        val oldHidden = hiddenApps.hiddenAppsState.value
        // Example: with keys {0, 2, 3} and position 2, old 0 stays 0, old 2 is dropped and old 3
        // becomes 2.
        val hiddenShifted = LinkedHashMap<Int, Set<String>>()
        for ((k, v) in oldHidden) {
            when {
                k < position -> hiddenShifted[k] = v
                k > position -> hiddenShifted[k - 1] = v
                else -> { /* drop */ }
            }
        }
        hiddenApps.hiddenAppsState.value = hiddenShifted
        // Every old key is removed and every shifted key is written in the same editor, so the
        // index left unused after the shift, such as the old highest page, is not kept in storage.
        hiddenApps.prefs.edit().let { ed ->
            oldHidden.keys.forEach { k -> ed.remove("hidden_apps_$k") }
            hiddenShifted.forEach { (idx, items) ->
                ed.putString("hidden_apps_$idx", items.toList().joinToString(","))
            }
            ed.apply()
        }
        // Appearance settings per page (5 maps, saved together).
        val settings = appSettings
        // The copy is taken before saveAll runs, so the keys passed to it below are the ones that
        // existed before the shift.
        val itemsBefore = settings.itemsById.toMap()
        val freeModeBefore = settings.freeModeState.value
        val dragLockedBefore = settings.dragLockedState.value
        val scrollDisabledBefore = settings.scrollDisabledState.value
        val bottomFlingBefore = settings.bottomFlingState.value
        val itemsAfter = LinkedHashMap<Int, SnapshotStateMap<*, *>>()
        val freeModeAfter = LinkedHashMap<Int, Boolean>()
        val dragLockedAfter = LinkedHashMap<Int, Boolean>()
        val scrollDisabledAfter = LinkedHashMap<Int, Boolean>()
        val bottomFlingAfter = LinkedHashMap<Int, Boolean>()
        // The same position is applied to all five maps, so the settings of one page stay together
        // under the same new index.
        ScreenLayoutStore.shiftKeysAbove(position, itemsBefore, itemsAfter)
        ScreenLayoutStore.shiftKeysAbove(position, freeModeBefore, freeModeAfter)
        ScreenLayoutStore.shiftKeysAbove(position, dragLockedBefore, dragLockedAfter)
        ScreenLayoutStore.shiftKeysAbove(position, scrollDisabledBefore, scrollDisabledAfter)
        ScreenLayoutStore.shiftKeysAbove(position, bottomFlingBefore, bottomFlingAfter)
        // The first argument is the union of every page key that any of the five maps held before
        // the shift.
        settings.saveAll(
            itemsBefore.keys + freeModeBefore.keys + dragLockedBefore.keys + scrollDisabledBefore.keys + bottomFlingBefore.keys,
            itemsAfter,
            freeModeAfter,
            dragLockedAfter,
            scrollDisabledAfter,
            bottomFlingAfter,
        )
        // Layout per page.
        val layoutState = layoutStore
        val layoutBefore = layoutState.pagesFlow.value
        // Filtering before mapKeys matters because position + 1 becomes position, which would
        // collide with the old entry at position if that entry were still present. Example: keys
        // {0, 1, 2} with position 1 become {0, 1}, and old 2 is now 1.
        val layoutAfter = layoutBefore.filterKeys { it != position }
            .mapKeys { (k, _) -> if (k > position) k - 1 else k }
        layoutState.pages.value = layoutAfter
        layoutState.prefs.edit().let { ed ->
            layoutBefore.keys.forEach { ed.remove(LayoutRepository.layoutKey(it)) }
            layoutAfter.forEach { (idx, layout) -> ed.putString(LayoutRepository.layoutKey(idx), layoutState.json.encodeToString(CanvasLayout.serializer(), layout)) }
            ed.apply()
        }
        // Hidden pages.
        val widgetHolder = widgetLayout
        val hiddenBefore = widgetHolder.dockVisiblePagesFlow.value
        // An empty set is left alone, so nothing is written for it.
        if (hiddenBefore.isNotEmpty()) {
            // Example: {0, 3} with position 1 becomes {0, 2}.
            val hiddenAfter = hiddenBefore.mapNotNull { p ->
                when {
                    p < position -> p        // below: unchanged
                    p > position -> p - 1    // above: shifted down
                    else -> null             // removed page
                }
            }.toSet()
            widgetHolder.setVisiblePages(hiddenAfter)
        }
        // Widget page ids, only while enabled.
        val widgetHolderSet = widgetHost
        // While the flag is off, the stored page ids are not shifted at all.
        if (widgetHolderSet.fabEnabledFlow.value) {
            val oldWs = widgetHolderSet.pages.value
            val newWs = oldWs.mapNotNull { w ->
                when {
                    w < position -> w
                    w > position -> w - 1
                    else -> null
                }
            }.toSet()
            widgetHolderSet.savePages(newWs)
        }
        // Pinned pages.
        val pinnedHolder = pinnedItems
        val pinnedBefore = pinnedHolder.enabledTabsState.value
        if (pinnedBefore.isNotEmpty()) {
            val pinnedAfter = pinnedBefore.mapNotNull { p ->
                when {
                    p < position -> p
                    p > position -> p - 1
                    else -> null
                }
            }.toSet()
            // The in-memory state is set before it is saved, so readers see the shifted set at
            // once.
            pinnedHolder.enabledTabsState.value = pinnedAfter
            pinnedHolder.save(pinnedAfter)
        }
        // Current page: the removed page falls back to 0, later pages shift down.
        val tabStoreRef = pageIndex
        val oldCurrent = tabStoreRef.state.intValue
        // Example: with position 1, current page 3 becomes 2, current page 1 becomes 0 and current
        // page 0 stays 0.
        val newCurrent = when {
            oldCurrent == position -> 0
            oldCurrent > position -> oldCurrent - 1
            else -> oldCurrent
        }
        // The setter is called only on a real change.
        if (newCurrent != oldCurrent) {
            tabStoreRef.set(newCurrent)
        }
        // Per-stem stored pages and widgets.
        for (stem in pageStems) {
            // Each stem gets its own data store edit for the removed position.
            dataStore.context.backgroundDataStore.edit { prefs ->
                dataStore.removePage(prefs, stem, position)
            }
            val widgets = widgetStore
            // pinnedRoms is read again for each stem, so each pass starts from the entries the
            // previous stem's pass wrote.
            val widgetsBefore = widgets.pinnedRoms.value.toMutableMap()
            val widgetsAfter = LinkedHashMap<String, List<WidgetItem>>()
            for ((key, items) in widgetsBefore) {
                // Keys that parseKey cannot read are skipped and are not copied into widgetsAfter,
                // so they drop out of the in-memory map.
                val (keyStem, page) = WidgetStore.parseKey(key) ?: continue
                if (keyStem != stem) {
                    widgetsAfter[key] = items
                    continue
                }
                when {
                    // A page equal to position matches neither branch and is dropped. Example: a
                    // page-3 entry of this stem with position 1 is stored again under
                    // storageKey(2, stem).
                    page < position -> widgetsAfter[WidgetStore.storageKey(page, keyStem)] = items
                    page > position -> widgetsAfter[WidgetStore.storageKey(page - 1, keyStem)] = items
                }
            }
            // The in-memory map is replaced before storage is written.
            widgets.pinnedRoms.value = widgetsAfter
            val editor = widgets.prefs.edit()
            // The removed page's key and every stored key of this stem are deleted here. Every
            // remaining entry, of any stem, is written again below.
            editor.remove(WidgetStore.prefsKey(position, stem))
            for (key in widgetsBefore.keys) {
                val (keyStem, page) = WidgetStore.parseKey(key) ?: continue
                if (keyStem == stem) editor.remove(WidgetStore.prefsKey(page, keyStem))
            }
            for ((key, items) in widgetsAfter) {
                val (keyStem, page) = WidgetStore.parseKey(key) ?: continue
                editor.putString(
                    WidgetStore.prefsKey(page, keyStem),
                    widgets.json.encodeToString(ListSerializer(WidgetItem.serializer()), items),
                )
            }
            editor.apply()
        }
        // The tab list changes only after every store has shifted, because all the shifts above
        // work with the old indexes.
        tabState.removePage(position)
        val countState = pageCountState
        // The count is never lowered below 1.
        if (countState.pageCount.value > 1) {
            countState.setPageCount(countState.pageCount.value - 1)
        }
        // The pager index is handled apart from pageIndex above. Example: current 2 with position
        // 0 becomes 1, and a later position leaves it unchanged.
        val currentPage = pager.homeTabIndex.value
        if (position == currentPage) {
            pager.setCurrentPage(0)
            // Removing the page the pager is on sends it to page 0, and the method returns here.
            return
        }
        if (position < currentPage) {
            pager.setCurrentPage(currentPage - 1)
        }
    }

    /**
     * Applies a new tab order. [oldVisIndices] holds, for each new tab index,
     * the tab's old index; every per-page state moves along with its tab, and
     * [oldTouched] becomes the current page afterwards.
     */
    suspend fun remapItems(
        newTabs: List<HomeTab>,
        oldVisIndices: List<Int>,
        oldTouched: Int,
    ) {
        // New tab index -> old tab index.
        val forwardMap = oldVisIndices.withIndex().associate { (index, oldIndex) -> index to oldIndex }
        // Old tab index -> old index among the non-apps tabs.
        val oldVisToVis2 = LinkedHashMap<Int, Int>()
        // Example: old tabs [A, APPS, B] give {0 -> 0, 2 -> 1}, because the APPS tab is skipped
        // and does not advance v2.
        run {
            var v2 = 0
            // The tab list is still the old one here, because setPages runs only after pageMap is
            // built.
            for ((k, t) in tabState.pages.value.withIndex()) {
                if (t != HomeTab.APPS_TAB) {
                    oldVisToVis2[k] = v2
                    v2++
                }
            }
        }
        // New index among the non-apps tabs -> old index among them.
        val pageMap = LinkedHashMap<Int, Int>()
        // Example: old [A, APPS, B], new [B, APPS, A] and oldVisIndices [2, 1, 0]. New B maps to
        // old tab 2, which is non-apps page 1, so pageMap[0] = 1. New A maps to old tab 0, so
        // pageMap[1] = 0.
        var newPage = 0
        for ((k, tab) in newTabs.withIndex()) {
            if (tab == HomeTab.APPS_TAB) continue
            // A tab with no old index, or one that was an apps tab before, is skipped without
            // advancing newPage, so the pages that follow are still numbered without gaps.
            val oldTab = forwardMap[k] ?: continue
            val oldPage = oldVisToVis2[oldTab] ?: continue
            pageMap[newPage] = oldPage
            newPage++
        }
        tabState.setPages(newTabs)
        // Hidden apps per page.
        val oldHidden = hiddenApps.hiddenAppsState.value
        val newHiddenApps = LinkedHashMap<Int, Set<String>>()
        // Old indexes that no new index points to are dropped, and so are new indexes whose old
        // page had no hidden apps.
        for ((newIdx, oldIdx) in forwardMap) {
            val originHidden = oldHidden[oldIdx]
            if (originHidden != null) newHiddenApps[newIdx] = originHidden
        }
        hiddenApps.hiddenAppsState.value = newHiddenApps
        hiddenApps.prefs.edit().let { ed ->
            oldHidden.keys.forEach { k -> ed.remove("hidden_apps_$k") }
            newHiddenApps.forEach { (idx, items) ->
                ed.putString("hidden_apps_$idx", items.joinToString(","))
            }
            ed.apply()
        }
        // Appearance settings per page.
        val settings = appSettings
        val itemsBefore = settings.itemsById.toMap()
        val freeModeBefore = settings.freeModeState.value
        val dragLockedBefore = settings.dragLockedState.value
        val scrollDisabledBefore = settings.scrollDisabledState.value
        val bottomFlingBefore = settings.bottomFlingState.value
        val itemsAfter = LinkedHashMap<Int, Map<*, *>>()
        val freeModeAfter = LinkedHashMap<Int, Boolean>()
        val dragLockedAfter = LinkedHashMap<Int, Boolean>()
        val scrollDisabledAfter = LinkedHashMap<Int, Boolean>()
        val bottomFlingAfter = LinkedHashMap<Int, Boolean>()
        // Each of the five maps is looked up separately, so a page that has only some settings
        // carries only those over.
        for ((newIdx, oldIdx) in forwardMap) {
            itemsBefore[oldIdx]?.let { itemsAfter[newIdx] = it }
            freeModeBefore[oldIdx]?.let { freeModeAfter[newIdx] = it }
            dragLockedBefore[oldIdx]?.let { dragLockedAfter[newIdx] = it }
            scrollDisabledBefore[oldIdx]?.let { scrollDisabledAfter[newIdx] = it }
            bottomFlingBefore[oldIdx]?.let { bottomFlingAfter[newIdx] = it }
        }
        settings.saveAll(
            itemsBefore.keys + freeModeBefore.keys + dragLockedBefore.keys + scrollDisabledBefore.keys + bottomFlingBefore.keys,
            itemsAfter,
            freeModeAfter,
            dragLockedAfter,
            scrollDisabledAfter,
            bottomFlingAfter,
        )
        // Layout per page.
        val layoutState = layoutStore
        val layoutBefore = layoutState.pagesFlow.value
        val layoutAfter = LinkedHashMap<Int, CanvasLayout>()
        // Layouts go through the same tab-index map as hidden apps, so a page's layout stays with
        // its tab.
        for ((newIdx, oldIdx) in forwardMap) {
            val layout = layoutBefore[oldIdx]
            if (layout != null) layoutAfter[newIdx] = layout
        }
        layoutState.pages.value = layoutAfter
        layoutState.prefs.edit().let { ed ->
            layoutBefore.keys.forEach { ed.remove(LayoutRepository.layoutKey(it)) }
            layoutAfter.forEach { (idx, layout) -> ed.putString(LayoutRepository.layoutKey(idx), layoutState.json.encodeToString(CanvasLayout.serializer(), layout)) }
            ed.apply()
        }
        // Hidden pages.
        val widgetHolder = widgetLayout
        val hiddenBefore = widgetHolder.dockVisiblePagesFlow.value
        if (hiddenBefore.isNotEmpty()) {
            // The inverse map turns each stored old index into its new one. If two new indexes
            // share an old one, associate keeps the last of them.
            val oldToNew = forwardMap.entries.associate { (newIdx, oldIdx) -> oldIdx to newIdx }
            // Pages whose old index is not in forwardMap drop out of the set.
            widgetHolder.setVisiblePages(hiddenBefore.mapNotNull { oldToNew[it] }.toSet())
        }
        // Widget page ids, only while enabled.
        val widgetHolderSet = widgetHost
        if (widgetHolderSet.fabEnabledFlow.value) {
            val oldWs = widgetHolderSet.pages.value
            val oldToNew = forwardMap.entries.associate { (newIdx, oldIdx) -> oldIdx to newIdx }
            widgetHolderSet.savePages(oldWs.mapNotNull { oldToNew[it] }.toSet())
        }
        // Pinned pages.
        val pinnedHolder = pinnedItems
        val pinnedBefore = pinnedHolder.enabledTabsState.value
        if (pinnedBefore.isNotEmpty()) {
            val oldToNew = forwardMap.entries.associate { (newIdx, oldIdx) -> oldIdx to newIdx }
            val pinnedAfter = pinnedBefore.mapNotNull { oldToNew[it] }.toSet()
            pinnedHolder.enabledTabsState.value = pinnedAfter
            pinnedHolder.save(pinnedAfter)
        }
        // Current page follows its tab, or falls back to 0.
        val currentState = pageIndex.state
        val oldToNewPage = forwardMap.entries.associate { (newIdx, oldIdx) -> oldIdx to newIdx }
        // Example: forwardMap {0 -> 2, 1 -> 0} maps old page 2 to new page 0, and an old page
        // missing from the map gives 0.
        val newCurrent = oldToNewPage[currentState.intValue] ?: 0
        if (newCurrent != currentState.intValue) {
            pageIndex.set(newCurrent)
        }
        // Per-stem stored pages and widgets.
        for (stem in pageStems) {
            // The data store is remapped with full tab indexes, whereas the canvas store below
            // uses pageMap, whose indexes count only the non-apps tabs.
            dataStore.context.backgroundDataStore.edit { prefs ->
                dataStore.remapPages(prefs, forwardMap, stem)
            }
            val widgets = widgetStore
            val widgetsBefore = widgets.pinnedRoms.value
            val widgetsAfter = LinkedHashMap<String, List<WidgetItem>>()
            // Entries of other stems are kept as they are, and unparsable keys are left out.
            for ((key, items) in widgetsBefore) {
                val parsed = WidgetStore.parseKey(key)
                if (parsed != null && parsed.first != stem) {
                    widgetsAfter[key] = items
                }
            }
            for ((newIdx, oldIdx) in forwardMap) {
                // Only an exact key for the old index and this stem is moved, so entries of this
                // stem that have no mapping are dropped.
                val items = widgetsBefore[WidgetStore.storageKey(oldIdx, stem)]
                if (items != null) {
                    widgetsAfter[WidgetStore.storageKey(newIdx, stem)] = items
                }
            }
            widgets.pinnedRoms.value = widgetsAfter
            val editor = widgets.prefs.edit()
            // Unlike removeItemAt, only this stem's keys are removed and rewritten here, and other
            // stems' stored keys are not touched.
            for (key in widgetsBefore.keys) {
                val (keyStem, page) = WidgetStore.parseKey(key) ?: continue
                if (keyStem == stem) {
                    editor.remove(WidgetStore.prefsKey(page, keyStem))
                }
            }
            for ((key, items) in widgetsAfter) {
                val (keyStem, page) = WidgetStore.parseKey(key) ?: continue
                if (keyStem == stem) {
                    editor.putString(
                        WidgetStore.prefsKey(page, keyStem),
                        widgets.json.encodeToString(ListSerializer(WidgetItem.serializer()), items),
                    )
                }
            }
            editor.apply()
        }
        // Canvas data is moved by non-apps page index, not tab index.
        canvasStore.context.widgetPageAppDataStore.edit { prefs ->
            canvasStore.remapPages(prefs, pageMap)
        }
        // Config entries are moved with the same non-apps page map.
        applyIndexMap(pageMap)
        // The pager is set last, after every store follows the new order.
        pager.setCurrentPage(oldTouched)
    }

    /**
     * Moves stored entries to their new page. [map] maps each new page to its
     * old page; entries whose page is not in it stay where they are.
     */
    suspend fun applyIndexMap(map: Map<Int, Int>) {
        // An empty map means nothing moves, so no read or write happens.
        if (map.isEmpty()) return
        // The map goes from new page to old page, so it is inverted for the lookup. Example: {0 ->
        // 1, 1 -> 0} becomes {1 -> 0, 0 -> 1}, and an entry on page 1 moves to page 0.
        val oldToNew = map.entries.associate { (from, to) -> to to from }
        // first() takes the current list once and does not keep collecting.
        val entries = settingsFlow.configs.first()
        val updated = entries.map { entry ->
            val target = oldToNew[entry.pageIndex]
            // Only entries that actually move are copied with a new pageIndex, and the others are
            // kept as the same objects.
            if (target != null && target != entry.pageIndex) entry.copy(pageIndex = target) else entry
        }
        // If no entry moved, the list compares equal and the data store is not edited.
        if (updated == entries) return
        settingsFlow.context.dataStore.edit { prefs ->
            WidgetConfigStore.writeEntries(prefs, updated)
        }
    }
}
