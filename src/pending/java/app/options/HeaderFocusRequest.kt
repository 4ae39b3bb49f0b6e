/*
 * Moves focus to a list entry named by a pending query held in FocusRegistry, scrolling it into
 * view first.
 */
package app.options

import app.refresh.indicator.ColorTheme
import androidx.compose.foundation.lazy.LazyListState

/**
 * Focuses the entry matching the pending focus query once its index is visible,
 * then clears the query.
 */
suspend fun headerFocusRequest(
    focusRegistry: FocusRegistry,
    isUpdatingList: Boolean,
    hasFocusedId: Boolean,
    launcherSettings: ColorTheme,
    gridDimensions: LazyListState,
    items: List<AppListItem>,
) {
    val visibilityState = focusRegistry.queryState.value ?: return
    // Here the query is kept rather than cleared, so a later call can retry once the list settles
    // and an id is focused.
    if (isUpdatingList || !hasFocusedId) return
    if (launcherSettings.isFocusBlocked()) {
        focusRegistry.setQuery(null)
        return
    }
    // This yields -1 when no section holds the package and no header matches, and that -1 is still
    // passed on for scrolling.
    val visibleItemIndex = items.indexOfFirst { item ->
        when (item) {
            is AppsSection -> item.apps.any { it.packageName == visibilityState }
            is SystemAppItem -> "calvivio-apps-hidden-header" == visibilityState
        }
    }
    // On a false result the query stays pending for another pass.
    if (!scrollToRowIfNeeded(gridDimensions, visibleItemIndex)) return
    runCatching { focusRegistry.requesterFor(visibilityState).requestFocus() }
    focusRegistry.setQuery(null)
}
