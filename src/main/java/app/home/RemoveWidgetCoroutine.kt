/*
 * Moves or removes one widget in the view model's page list, chosen by kind. Kind 0 takes the
 * widget off page fromPage, appends it to page toPage with the next free order, publishes the new
 * pages and saves the moved widget. Any other kind drops the widget from page toPage while
 * isUpdating is set, then deletes its stored config and its host id. Both paths copy the page
 * list, replace only the changed pages with copies, and assign a whole new state value.
 */
package app.home

internal class RemoveWidgetCoroutine(
    private val widgetViewModel: WidgetViewModel,
    private val kind: Int,
    private val fromPage: Int,
    private val toPage: Int,
    private val widgetId: Int
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // Move the widget from one page to the end of another
                val mutablePages = widgetViewModel.uiState.value.widgetPages.toMutableList()
                // An out-of-range page index, or a widget id not on the source page, returns with
                // no state change and nothing saved.
                val sourcePage = mutablePages.getOrNull(fromPage) ?: return
                val targetPage = mutablePages.getOrNull(toPage) ?: return
                val widget = sourcePage.widgets.firstOrNull { it.widgetId == widgetId } ?: return

                mutablePages[fromPage] =
                    sourcePage.copy(widgets = sourcePage.widgets.filter { it.widgetId != widgetId })

                // One past the highest order on the target page: an empty page gives -1 + 1 = 0,
                // and orders 0 and 3 give 4.
                val nextOrder = (targetPage.widgets.maxOfOrNull { it.order } ?: -1) + 1
                val movedWidget = widget.copy(pageIndex = toPage, order = nextOrder)
                // Reads mutablePages[toPage] rather than targetPage, so when fromPage equals
                // toPage the removal just written is kept and the widget appears once, at the end.
                mutablePages[toPage] =
                    mutablePages[toPage].copy(widgets = mutablePages[toPage].widgets + movedWidget)

                widgetViewModel.uiState.value =
                    widgetViewModel.uiState.value.copy(widgetPages = mutablePages)

                // Only the moved widget is saved, after the state already shows it.
                widgetViewModel.saveWidget(movedWidget)
            }

            else -> {
                widgetViewModel.isUpdating = true
                try {
                    val mutablePages = widgetViewModel.uiState.value.widgetPages.toMutableList()
                    // An early return here still runs the finally block, so isUpdating is cleared.
                    val page = mutablePages.getOrNull(toPage) ?: return

                    mutablePages[toPage] =
                        page.copy(widgets = page.widgets.filter { it.widgetId != widgetId })

                    widgetViewModel.uiState.value =
                        widgetViewModel.uiState.value.copy(widgetPages = mutablePages)

                    // Storage cleanup runs after the state no longer lists the widget; with a null
                    // appWidgetHost only the config is deleted.
                    widgetViewModel.widgetRepository.deleteWidgetConfig(widgetId)
                    widgetViewModel.appWidgetHost?.deleteAppWidgetId(widgetId)
                } finally {
                    widgetViewModel.isUpdating = false
                }
            }
        }
    }
}
