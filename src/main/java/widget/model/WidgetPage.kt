/*
 * Page index with its widgets and unavailable ones, empty by default.
 */
package widget.model

data class WidgetPage(
    val index: Int,
    val widgets: List<WidgetInfo> = emptyList(),
    val unavailableWidgets: List<WidgetInfo> = emptyList()
)
