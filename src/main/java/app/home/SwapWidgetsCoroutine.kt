/*
 * Swaps two widgets on one page by exchanging both their order values and their places in the
 * list. The resulting page list goes into the view model's UI state, and then both widgets are
 * saved as records. isUpdating is set for the work and cleared in finally. A missing page or an id
 * not on the page returns with no change, and any exception is logged.
 */
package app.home

import android.util.Log
import widget.model.WidgetConfig as RecordList
import widget.model.WidgetInfo as PlacedWidget

internal class SwapWidgetsCoroutine(
    private val viewModel: WidgetViewModel,
    private val pageIndex: Int,
    private val widgetIdA: Int,
    private val widgetIdB: Int
) {

    suspend fun invoke() {
        viewModel.isUpdating = true
        try {
            val mutablePages = viewModel.uiState.value.widgetPages.toMutableList()
            val page = mutablePages.getOrNull(pageIndex) ?: return

            val widgets = page.widgets.toMutableList()

            val indexA = widgets.indexOfFirst { it.widgetId == widgetIdA }
            val indexB = widgets.indexOfFirst { it.widgetId == widgetIdB }

            // Both ids must be on the page; if they are the same id, both indices match and the
            // swaps below leave the list unchanged.
            if (indexA == -1 || indexB == -1) return

            val widgetA = widgets[indexA]
            val widgetB = widgets[indexB]

            // Swap order values
            val orderA = widgetA.order
            // Example: A at index 0 with order 5 and B at index 2 with order 1 become A with order
            // 1 and B with order 5.
            widgets[indexA] = widgetA.copy(order = widgetB.order)
            widgets[indexB] = widgetB.copy(order = orderA)

            // Swap positions in list
            val temp = widgets[indexA]
            // After this swap, index 0 holds B (order 5) and index 2 holds A (order 1), so each
            // list slot keeps the order value it had before.
            widgets[indexA] = widgets[indexB]
            widgets[indexB] = temp

            mutablePages[pageIndex] = page.copy(widgets = widgets)

            viewModel.uiState.value =
                viewModel.uiState.value.copy(widgetPages = mutablePages)

            // Persist both widgets
            viewModel.widgetRepository.saveWidgetConfig(widgets[indexA].toRecord())
            viewModel.widgetRepository.saveWidgetConfig(widgets[indexB].toRecord())

            Log.d("WidgetViewModel", "Swapped widgets: $widgetIdA <-> $widgetIdB")

        } catch (e: Exception) {
            Log.e("WidgetViewModel", "Error swapping widgets", e)
        } finally {
            viewModel.isUpdating = false
        }
    }

    // HELPERS
    private fun PlacedWidget.toRecord(): RecordList {
        return RecordList(
            widgetId = widgetId,
            providerClassName = providerInfo.provider.className,
            providerPackageName = providerInfo.provider.packageName,
            x = x,
            y = y,
            pageIndex = pageIndex,
            width = width,
            height = height,
            order = order
        )
    }
}
