package app.coroutines

class WidgetMoveRemoveCoroutine(
    private val viewModel: WidgetViewModel
) {
    
    /**
     * Moves a widget from one page to another.
     * @param fromPageIndex The page index to move the widget from
     * @param toPageIndex The page index to move the widget to
     * @param widgetId The widget ID to move
     */
    suspend fun moveWidget(fromPageIndex: Int, toPageIndex: Int, widgetId: Int) {
        // Work on a copy so the state is replaced once with both pages updated, never left
        // half-moved.
        val currentPages = viewModel.widgetState.value.widgetPages.toMutableList()
        // An out-of-range index on either side leaves everything unchanged.
        val sourcePage = currentPages.getOrNull(fromPageIndex) ?: return
        var targetPage = currentPages.getOrNull(toPageIndex) ?: return
        
        val widget = sourcePage.widgets.find { it.widgetId == widgetId } ?: return
        
        // Remove from source page
        val updatedSourceWidgets = sourcePage.widgets.filter { it.widgetId != widgetId }
        currentPages[fromPageIndex] = sourcePage.copy(
            widgets = updatedSourceWidgets
        )
        
        // Add to target page
        targetPage = currentPages[toPageIndex]
        val newOrder = viewModel.nextWidgetOrder(targetPage)
        // The order comes from the target page as it was before the widget is appended.
        val updatedWidget = widget.copy(
            pageIndex = toPageIndex,
            order = newOrder
        )
        
        val updatedTargetWidgets = targetPage.widgets + updatedWidget
        currentPages[toPageIndex] = targetPage.copy(
            widgets = updatedTargetWidgets
        )
        
        viewModel.widgetState.value = viewModel.widgetState.value.copy(
            widgetPages = currentPages
        )
        // Only the moved widget is persisted; the widgets left on the source page keep their
        // stored order values.
        viewModel.saveWidget(updatedWidget)
    }

    /**
     * Removes a widget from a page and persists the change.
     * @param pageIndex The page index containing the widget
     * @param widgetId The widget ID to remove
     */
    suspend fun removeWidget(pageIndex: Int, widgetId: Int) {
        // The flag is cleared in finally, so it also resets on the early return below.
        viewModel.isUpdating = true
        try {
            val currentPages = viewModel.widgetState.value.widgetPages.toMutableList()
            val targetPage = currentPages.getOrNull(pageIndex) ?: return

            // The id is dropped from both lists because it can sit in either one.
            val updatedWidgets = targetPage.widgets.filter { it.widgetId != widgetId }
            val updatedUnavailable = targetPage.unavailableWidgets.filter { it.widgetId != widgetId }
            currentPages[pageIndex] = targetPage.copy(
                widgets = updatedWidgets,
                unavailableWidgets = updatedUnavailable
            )

            viewModel.widgetState.value = viewModel.widgetState.value.copy(
                widgetPages = currentPages
            )

            // The stored config is removed even when there is no host; the host id is released
            // only when a host exists.
            viewModel.configStore.removeWidgetConfig(widgetId)
            viewModel.appWidgetHost?.deleteAppWidgetId(widgetId)
        } finally {
            viewModel.isUpdating = false
        }
    }
}
