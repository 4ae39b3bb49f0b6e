/*
 * Exchanges two widgets on one page, both in their stored order values and in their list
 * positions, then publishes the new page list to the view model's state and writes both widgets to
 * the config store. The view model's isUpdating flag is held true for the whole operation.
 */
package app.coroutines

import android.util.Log
import widget.model.WidgetConfig

class SwapWidgetsCoroutine(
    private val viewModel: WidgetViewModel,
    private val pageIndex: Int,
    private val widgetId1: Int,
    private val widgetId2: Int
) {
    /**
     * Swaps the order and position of two widgets on a page and persists both.
     */
    suspend fun swap() {
        // The finally block clears this flag on every path, including the early returns when the
        // page or a widget is missing.
        viewModel.isUpdating = true
        try {
            val currentPages = viewModel.widgetState.value.widgetPages.toMutableList()
            val targetPage = currentPages.getOrNull(pageIndex) ?: return

            val widgets = targetPage.widgets.toMutableList()
            val widget1Index = widgets.indexOfFirst { it.widgetId == widgetId1 }
            val widget2Index = widgets.indexOfFirst { it.widgetId == widgetId2 }
            // If either id is absent, nothing changes; equal ids hit the same index, so the swap
            // leaves orders untouched.
            if (widget1Index == -1 || widget2Index == -1) return

            val widget1 = widgets[widget1Index]
            val widget2 = widgets[widget2Index]
            val tempOrder = widget1.order

            // Example: widget1 at index 0 with order 5 and widget2 at index 2 with order 8 become
            // index 0 with order 8 and index 2 with order 5.
            widgets[widget1Index] = widget1.copy(order = widget2.order)
            widgets[widget2Index] = widget2.copy(order = tempOrder)

            // Continuing the example, index 0 now holds widget2 with order 5 and index 2 holds
            // widget1 with order 8; x, y and size are not exchanged.
            val temp = widgets[widget1Index]
            widgets[widget1Index] = widgets[widget2Index]
            widgets[widget2Index] = temp

            currentPages[pageIndex] = targetPage.copy(
                widgets = widgets
            )
            // Assigns a new state object, so observers of the value see the change.
            viewModel.widgetState.value = viewModel.widgetState.value.copy(
                widgetPages = currentPages
            )

            // This slot now holds widget2's object, so it is saved first.
            val persists = widgets[widget1Index]
            val config = WidgetConfig(
                widgetId = persists.widgetId,
                providerClassName = persists.providerInfo.provider.className,
                providerPackageName = persists.providerInfo.provider.packageName,
                x = persists.x,
                y = persists.y,
                width = persists.width,
                height = persists.height,
                pageIndex = persists.pageIndex,
                order = persists.order
            )
            viewModel.configStore.updateWidgetConfigs(config)

            val persists2 = widgets[widget2Index]
            val config2 = WidgetConfig(
                widgetId = persists2.widgetId,
                providerClassName = persists2.providerInfo.provider.className,
                providerPackageName = persists2.providerInfo.provider.packageName,
                x = persists2.x,
                y = persists2.y,
                width = persists2.width,
                height = persists2.height,
                pageIndex = persists2.pageIndex,
                order = persists2.order
            )
            viewModel.configStore.updateWidgetConfigs(config2)

            Log.d("WidgetViewModel", "Swapped widgets: $widgetId1 <-> $widgetId2")
        } catch (e: Exception) {
            // The exception is logged and not rethrown; the state set above stays even if a store
            // write fails.
            Log.e("WidgetViewModel", "Error swapping widgets", e)
        } finally {
            viewModel.isUpdating = false
        }
    }
}
