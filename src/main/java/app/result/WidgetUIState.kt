/*
 * Immutable widget screen state; currentPage defaults to 0 and edit mode is keyed by page string.
 */
package app.result

import widget.model.WidgetPage

data class WidgetUIState(
    val widgetPages: List<WidgetPage>,
    val isInitialized: Boolean,
    val currentPage: Int = 0,
    val editModeByPage: Map<String, Boolean>,
)
