/*
 * Bundles six page-related stores and editors into one data value so they are passed and compared
 * together.
 */
package app.launcher4

import app.launcher.PageCountManager
import app.layout2.LayoutRepository

data class PageManagers(
    val pageCountManager: PageCountManager,
    val pageTypeManager: PageTypeStore,
    val homeTabManager: HomeTabManager,
    val widgetPageAppManager: WidgetPageAppManager,
    val canvasLayoutManager: LayoutRepository,
    val pageOrderCoordinator: HomeScreenEditor,
)
