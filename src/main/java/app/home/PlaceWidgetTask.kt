/*
 * Appends a widget as the last entry of one page in the view model's UI state, then saves it.
 */
package app.home

import widget.model.WidgetInfo as PlacedWidget

class PlaceWidgetTask(
    private val viewModel: WidgetViewModel,
    private val pageIndex: Int,
    private val widget: PlacedWidget,
) {
    fun placeInPage() {
        val updated = viewModel.uiState.value.widgetPages.toMutableList()
        // An out-of-range page index returns early, so state is unchanged and nothing is saved.
        val pageData = updated.getOrNull(pageIndex) ?: return
        // The order is one past the highest existing order, so an empty page starts at 0 and
        // orders 0, 1, 4 give 5.
        val nextIndex = (pageData.widgets.maxOfOrNull { it.order } ?: -1) + 1
        val newWidget = widget.copy(pageIndex = pageIndex, order = nextIndex)
        val updatedPage = pageData.copy(widgets = pageData.widgets + newWidget)
        updated[pageIndex] = updatedPage
        viewModel.uiState.value = viewModel.uiState.value.copy(widgetPages = updated)
        viewModel.saveWidget(newWidget)
    }
}
