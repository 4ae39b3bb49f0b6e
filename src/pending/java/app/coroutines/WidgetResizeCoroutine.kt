/*
 * Resizes one widget on one page and saves the new size. It copies the widget pages from the
 * shared state and replaces the matching widget with a resized copy inside new lists. It then
 * publishes the new state and sends a matching WidgetConfig to the store. The isResizing flag
 * stays raised for the whole call and is cleared in finally, so it resets whether the update
 * succeeds, finds nothing or throws.
 */
package app.coroutines

import android.util.Log
import kotlinx.coroutines.CancellationException
import widget.model.WidgetConfig

suspend fun WidgetResizeCoroutine(
    viewModel: ColorScheme,
    pageIndex: Int,
    widgetId: Int,
    width: Int,
    height: Int
) {
    viewModel.isResizing = true
    try {
        val currentState = viewModel.state.value
        val pages = currentState.widgetPages.toMutableList()

        // A pageIndex that is out of range, such as 4 with three pages, gives null, so nothing
        // changes.
        pages.getOrNull(pageIndex)?.let { page ->
            val widgetIndex = page.widgets.indexOfFirst { it.widgetId == widgetId }

            if (widgetIndex != -1) {
                val oldWidget = page.widgets[widgetIndex]

                val updatedWidget = oldWidget.copy(
                    width = width,
                    height = height
                )

                val updatedWidgets = ArrayList(page.widgets)
                updatedWidgets[widgetIndex] = updatedWidget

                pages[pageIndex] = page.copy(widgets = updatedWidgets)

                val updatedState = viewModel.state.value.copy(widgetPages = pages)
                viewModel.state.value = updatedState

                val updatedConfig = WidgetConfig(
                    widgetId = updatedWidget.widgetId,
                    providerClassName = updatedWidget.providerInfo.provider.className,
                    providerPackageName = updatedWidget.providerInfo.provider.packageName,
                    x = updatedWidget.x,
                    y = updatedWidget.y,
                    width = updatedWidget.width,
                    height = updatedWidget.height,
                    pageIndex = updatedWidget.pageIndex,
                    order = updatedWidget.order
                )

                viewModel.store.updateWidgetConfigs(updatedConfig)
                Log.d(
                    "WidgetViewModel",
                    "Updated widget size: $widgetId to ${width}x$height"
                )
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the caller's coroutine still cancels. Any other error
        // is only logged.
        throw e
    } catch (e: Exception) {
        Log.e("WidgetViewModel", "Error updating widget size", e)
    } finally {
        viewModel.isResizing = false
    }
}
