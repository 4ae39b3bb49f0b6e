/*
 * Sets a new width and height on one widget of one page, writes the resulting page list into the
 * view model's UI state, then saves the widget as a record through the repository. isUpdating
 * stays true for the whole run and is cleared in finally on every exit. A missing page or widget
 * id leaves the state untouched. Cancellation is rethrown, and other exceptions are only logged.
 * toRecord maps the placed widget onto the stored record type.
 */
package app.home

import android.util.Log
import kotlinx.coroutines.CancellationException
import widget.model.WidgetConfig as RecordList
import widget.model.WidgetInfo as PlacedWidget

internal class ResizeWidgetCoroutine(
    private val widgetViewModel: WidgetViewModel,
    private val pageIndex: Int,
    private val width: Int,
    private val height: Int,
    private val widgetId: Int
) {

    suspend operator fun invoke() {
        widgetViewModel.isUpdating = true
        try {
            val mutablePages = widgetViewModel.uiState.value.widgetPages.toMutableList()
            val page = mutablePages.getOrNull(pageIndex) ?: return

            // indexOfFirst gives -1 when the id is absent, so the update and the save are skipped.
            val widgetIndex = page.widgets.indexOfFirst { it.widgetId == widgetId }
            if (widgetIndex != -1) {
                val updatedWidget =
                    page.widgets[widgetIndex].copy(width = width, height = height)
                // Replacing the widget at the same index keeps its place in the page's list.
                val updatedWidgets = page.widgets.toMutableList()
                updatedWidgets[widgetIndex] = updatedWidget
                mutablePages[pageIndex] = page.copy(widgets = updatedWidgets)

                widgetViewModel.uiState.value =
                    widgetViewModel.uiState.value.copy(widgetPages = mutablePages)

                // The state is set before this save, so if saving throws, the UI keeps the new
                // size and the error is only logged.
                widgetViewModel.widgetRepository.saveWidgetConfig(updatedWidget.toRecord())

                Log.d(
                    "WidgetViewModel",
                    "Updated widget size: $widgetId to ${width}x${height}"
                )
            }
        } catch (e: CancellationException) {
            // Needed because the Exception handler below would otherwise catch cancellation too
            // and let the coroutine keep going.
            throw e
        } catch (e: Exception) {
            Log.e("WidgetViewModel", "Error updating widget size", e)
        } finally {
            widgetViewModel.isUpdating = false
        }
    }

    /**
     * Copies the placement and the provider's names into the saved record.
     */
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
