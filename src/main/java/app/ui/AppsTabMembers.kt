package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.coroutines.ToggleViewModel
import app.home.WidgetViewModel
import app.launcher4.AppearanceStores
import app.locals.PageSettings
import app.scroll.HapticSelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import widget.model.WidgetInfo

// The members that AppsTab.kt calls on the build's classes under its own names: the screen
// controller (ToggleViewModel), the dock manager (AppearanceStores), the widget repository and
// edit-mode state (the widget view model) and a placed widget.

/** Whether the controller's overlay is open. */
@Suppress("UNCHECKED_CAST")
val ToggleViewModel.isActive: StateFlow<Boolean> get() = open as StateFlow<Boolean>

/** A tap on the page's background closes the overlay. */
fun ToggleViewModel.onBackgroundTap() = close()

val AppearanceStores.dockEnabled: StateFlow<Boolean> get() = dockVisibleFlow

fun AppearanceStores.isInDock(packageName: String) = packageName in dockAppsFlow.value

/** No pages chosen means the dock shows on every page. */
fun AppearanceStores.isDockVisibleOnPage(page: Int) = dockVisiblePagesFlow.value.let { it.isEmpty() || page in it }

/** Takes the app out of its dock slot, or puts it in the first free slot while the dock has room. */
fun AppearanceStores.toggleDock(packageName: String) {
    val apps = dockAppsFlow.value
    val slot = apps.indexOf(packageName)
    when {
        slot >= 0 -> assignApp(slot, "")
        apps.indexOf("") >= 0 -> assignApp(apps.indexOf(""), packageName)
        apps.size < maxDockAppsFlow.value -> assignApp(apps.size, packageName)
    }
}

/** Puts the app into the dock slot the picker was opened for, and closes the picker. */
fun AppearanceStores.setDockApp(slot: Int, packageName: String, picker: HapticSelectionState) {
    assignApp(slot, packageName)
    picker.close()
}

/** Whether the current page is in edit mode (the widget view model's per-page edit mode). */
@Composable
fun WidgetViewModel.isEditing(): Boolean {
    val state by uiState.collectAsState()
    return state.editModeByPage[state.currentPage.toString()] == true
}

fun WidgetViewModel.widgetsForPage(pageIndex: Int): Flow<List<WidgetInfo>> =
    uiState.map { it.widgetPages.getOrNull(pageIndex)?.widgets ?: emptyList() }

/** Saves each of [widgets] on page [pageIndex]; the page's settings keep no widget data. */
@Suppress("UNUSED_PARAMETER")
fun WidgetViewModel.saveWidgets(pageIndex: Int, widgets: List<WidgetInfo>, pageSettings: PageSettings) =
    widgets.forEach { saveWidget(it.copy(pageIndex = pageIndex)) }

val WidgetInfo.packageName: String get() = providerInfo.provider.packageName

@Suppress("DEPRECATION")
val WidgetInfo.label: String get() = providerInfo.label ?: packageName
