package app.options

import android.content.Context
import app.actions.AppRepository
import dock.DockApp
import brian.home.BrirevanApplication

/**
 * Helper for the apps layout logic.
 */
object LayoutHelper {

    val defaultSorter = SortComparator(
        app.settings2.SortComparator(java.lang.String.CASE_INSENSITIVE_ORDER)
    )

    /**
     * Split apps into sections.
     */
    @JvmStatic
    fun partitionApps(snapshot: AppsSnapshot): AppSections {
        val hidden = snapshot.hidden
        // With duplicate package names, the last app wins.
        val byPackage = snapshot.apps.associateBy { it.packageName }

        // Pinned apps.
        val pinned = pinnedApps(
            byPackage,
            snapshot.pinned,
            hidden
        )

        val allHidden = mutableListOf<DockApp>()
        val normalApps = mutableListOf<DockApp>()

        snapshot.apps.forEach {
            if (hidden.contains(it.packageName)) {
                allHidden.add(it)
            } else {
                normalApps.add(it)
            }
        }

        // Pinned apps keep their pin order and are left out of the sorted list.
        val normalUnpinned = normalApps.filterNot { app -> pinned.any { it.packageName == app.packageName } }

        // Unpinned and hidden apps are sorted with the default sorter.
        return AppSections().apply {
            this.pinned = pinned
            this.all = normalUnpinned.sortedWith(defaultSorter)
            this.hidden = allHidden.sortedWith(defaultSorter)
        }
    }

    /**
     * Duplicate pins keep their first position; pins for apps not installed are dropped.
     */
    private fun pinnedApps(
        allApps: Map<String, DockApp>,
        pinnedPackages: List<String>,
        hidden: Set<String>
    ): List<DockApp> {
        // Map distinct pin package names to installed apps and
        // filter out hidden apps.
        val pinned = pinnedPackages
            .distinct()
            .filterNot { hidden.contains(it) }
            .mapNotNull { allApps[it] }

        return pinned
    }

    @JvmStatic
    fun getAppsData(context: Context): AppRepository? {
        // Null when the application context is not an AppsDataHost.
        return (context.applicationContext as? AppsDataHost)?.let {
            (it as BrirevanApplication).jarnAppsDataProvider.get()
        }
    }

    /**
     * Returns itemId if present in newList; otherwise the nearest next item
     * (searching after the old index), else the nearest previous one,
     * else first item of newList; else null if newList is empty.
     *
     * @param itemId the id to check
     * @param oldList previous list (ordered)
     * @param newList current list (ordered)
     * @return the resolved string or null
     */
    fun findNeighbor(itemId: String, oldList: List<String>, newList: List<String>): String? {
        // if current item still exists — keep it
        if (newList.contains(itemId)) return itemId

        val newSet = newList.toHashSet()
        val oldIndex = oldList.indexOf(itemId)

        // An item never in the old list has no position to search from.
        if (oldIndex < 0) return newList.firstOrNull()

        // search forward in oldList (skipping items missing from newList)
        val forward = oldList.drop(oldIndex + 1).firstOrNull(newSet::contains)
        if (forward != null) return forward

        // search backward in oldList
        val backward = oldList.take(oldIndex).lastOrNull(newSet::contains)
        if (backward != null) return backward

        // fall back to first item in newList
        return newList.firstOrNull()
    }

    fun chunkIntoPages(
        section: SectionType,
        apps: List<DockApp>,
        maxColumns: Int,
        showsTitle: Boolean
    ): List<AppsSection> {
        // chunked throws for sizes below 1, so a zero or negative column count still yields one
        // app per page. For example, 7 apps at 3 columns give pages 0, 1 and 2 holding 3, 3 and 1
        // apps.
        return apps
            .chunked(maxColumns.coerceAtLeast(1))
            .mapIndexed { pageIndex, chunk ->
                AppsSection().apply {
                    // The key is unique per section and page index, such as "NAME:1" for the
                    // second page.
                    this.key = "${section.name}:$pageIndex"
                    this.section = section
                    // Only the first page of a section carries the title.
                    this.showsTitle = showsTitle && pageIndex == 0
                    this.apps = chunk
                }
            }
    }
}
