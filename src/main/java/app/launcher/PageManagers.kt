package app.launcher

import app.launcher4.HomeTabManager

/**
 * Groups the page managers so they can be passed as one value.
 */
internal data class PageManagers(
    val pageCountManager: PageCountManager,
    val pageTypeManager: PagePersistence,
    val homeTabManager: HomeTabManager,
    val widgetPageAppManager: DataRepository
)
