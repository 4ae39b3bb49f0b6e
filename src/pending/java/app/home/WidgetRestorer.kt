/*
 * Collects a flow in one of two modes chosen by collectorSelector. Mode 0 rebuilds the widget
 * pages from saved records. Any other mode resizes the page list to match the app categories. Both
 * modes read and replace the view model's state, so viewModel must be assigned before emit runs.
 * Restoring is guarded by the isRestoring flag, so an emit that arrives during a restore is
 * dropped.
 */
package app.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.model.AppCategory
import app.ui.compose.SortComparator
import app.widget.PlacedWidget
import app.widget.RecordList
import widget.model.WidgetPage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class WidgetRestorer(private val collectorSelector: Int) : FlowCollector<List<*>> {
    lateinit var viewModel: WidgetViewModel

    override suspend fun emit(value: List<*>) {
        when (collectorSelector) {
            0 -> restoreWidgets(value as List<RecordList>)

            else -> {
                val categories = value as List<AppCategory>
                val viewModel = viewModel
                if (viewModel.isLoaded) return
                // There is one page per category, excluding the apps tab, so four categories that
                // include APPS_TAB give three pages.
                val pageCount = categories.count { it != AppCategory.APPS_TAB }
                val current = viewModel.state.value.widgetPages
                when {
                    // Growing appends empty pages numbered from the current size: with 2 pages and
                    // a count of 4, pages 2 and 3 are added.
                    pageCount > current.size -> viewModel.state.value = viewModel.state.value.copy(
                        widgetPages = current + (current.size until pageCount).map { WidgetPage(index = it) }
                    )
                    pageCount < current.size -> {
                        // Shrinking keeps the first pageCount pages and releases every widget id
                        // on the dropped pages before the shorter list is published.
                        val kept = current.take(pageCount)
                        current.drop(pageCount).forEach { page ->
                            page.widgets.forEach {
                                viewModel.appWidgetHost?.deleteAppWidgetId(it.id)
                                viewModel.viewModelScope.launch { viewModel.configStore.setWidgetCount(it.id) }
                            }
                        }
                        viewModel.state.value = viewModel.state.value.copy(widgetPages = kept)
                    }
                }
            }
        }
    }

    private suspend fun restoreWidgets(saved: List<RecordList>) {
        val viewModel = viewModel
        if (viewModel.isRestoring) return
        viewModel.isRestoring = true
        val currentPages = viewModel.state.value.widgetPages.toMutableList()
        // Pages keep their count but lose their widgets, so only saved records fill them again.
        for (i in currentPages.indices) {
            currentPages[i] = currentPages[i].copy(widgets = emptyList())
        }
        // Records that all carry index 0 get numbered per page in saved order
        val useIndices = saved.isNotEmpty() &&
                saved.all { it.index == 0 }

        val iterable = if (useIndices) {
            // Records are grouped by page in first-seen order, and each gets its position within
            // its group; these renumbered widgets are saved again below.
            val perPage = saved.groupBy { it.page }
            val sorted = mutableListOf<RecordList>()
            perPage.values.forEach { list ->
                sorted.addAll(list.mapIndexed { idx, rec -> rec.copy(index = idx) })
            }
            sorted
        } else {
            saved.sortedWith(SortComparator(10))
        }

        iterable.forEach { record ->
            try {
                /**
                 * A record whose id the manager returns no info for is released instead of placed.
                 */
                val info = viewModel.appWidgetManager?.getAppWidgetInfo(record.id)
                if (info == null) {
                    viewModel.appWidgetHost?.deleteAppWidgetId(record.id)
                    viewModel.configStore.setWidgetCount(record.id)
                } else {
                    val widget = PlacedWidget(
                        id = record.id,
                        appWidgetInfo = info,
                        x = record.x,
                        y = record.y,
                        spanX = record.spanX,
                        spanY = record.spanY,
                        page = record.page,
                        index = record.index,
                    )
                    // A negative page is placed on page 0.
                    val pageIndex = record.page.coerceAtLeast(0)
                    // A page at or beyond the current page count throws here; the catch logs it
                    // and the remaining records still restore.
                    val pageData = currentPages[pageIndex]
                    currentPages[pageIndex] = pageData.copy(widgets = pageData.widgets + widget)
                    if (useIndices) viewModel.saveWidget(widget)
                }
            } catch (e: Exception) {
                Log.e("WidgetViewModel", "Error restoring widget ${record.id}", e)
            }
        }

        // State is published once after all records are handled, and only then is the guard
        // cleared.
        viewModel.state.value = viewModel.state.value.copy(widgetPages = currentPages)
        viewModel.isRestoring = false
    }
}
