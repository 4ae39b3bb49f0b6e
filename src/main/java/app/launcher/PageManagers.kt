/*
 * Bundles four page managers into one immutable data value.
 */
package app.launcher

internal data class PageManagers(
    val pageCountManager: PageCountManager,
    val pageTypeManager: PagePersistence,
    val homeTabManager: ListState,
    val widgetPageAppManager: DataRepository
)
