/*
 * Rebuilds the holder's widget pages from saved widget configs and resizes the page list to match
 * the home tabs. emit empties every page, then files each config on its page as available when the
 * widget manager returns provider info, or as unavailable otherwise. It publishes all pages in one
 * write to the holder's widgets flow. syncWidgets grows the list with empty pages or drops
 * trailing ones, deleting widget IDs whose saved page no longer exists.
 */
package app.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.jingle.model.HomeTab
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import widget.model.WidgetInfo
import widget.model.WidgetPage

class WidgetListCollector(private val holder: CompanionInfo) : kotlinx.coroutines.flow.FlowCollector<List<widget.model.WidgetConfig>> {
    override suspend fun emit(value: List<widget.model.WidgetConfig>) {
        if (holder.isStopped) return
        // Pages are kept, but their contents come only from this emission.
        val widths = holder._widgetsFlow.value.widgetPages.toMutableList()
        for (i in widths.indices) {
            widths[i] = widths[i].copy(widgets = emptyList(), unavailableWidgets = emptyList())
        }
        
        // Configs that all have order 0 are treated as never placed, and an empty list never
        // counts as such.
        val needsPackInitially = value.all { it.order == 0 } && value.isNotEmpty()
        val sortedList = if (needsPackInitially) {
            // Orders are numbered per page in list order, e.g. A and B on page 1 and C on page 0
            // get 0, 1 and 0.
            value.groupBy { it.pageIndex }.values.flatMap { list ->
                list.mapIndexed { index, w -> w.copy(order = index) }
            }
        } else {
            value.sortedWith(app.library.SortComparator(26))
        }

        for (widget in sortedList) {
            try {
                val info = holder.appWidgetManager?.getAppWidgetInfo(widget.widgetId)
                // Widgets saved with a negative page index land on page 0. With fewer pages than the
                // clamped index, the lookup throws and the widget is logged and skipped.
                val pageIdx = widget.pageIndex.coerceAtLeast(0)
                val page = widths[pageIdx]
                if (info != null) {
                    val widgetInfo = WidgetInfo(widget.widgetId, info, widget.x, widget.y, widget.width, widget.height, widget.pageIndex, widget.order)
                    widths[pageIdx] = page.copy(widgets = page.widgets + widgetInfo)
                    // Binding and the unavailable callback happen only on this packing pass, not
                    // on later emissions.
                    if (needsPackInitially) {
                        CompanionInfo.bindWidget(holder, widgetInfo)
                    }
                } else {
                    widths[pageIdx] = page.copy(unavailableWidgets = page.unavailableWidgets + widget)
                    if (needsPackInitially) {
                        holder.onWidgetUnavailable(widget)
                    }
                }
            } catch (e: Exception) {
                Log.e("WidgetViewModel", "Error restoring widget ${widget.widgetId}", e)
            }
        }
        holder._widgetsFlow.value = holder._widgetsFlow.value.copy(widgetPages = widths)
    }

    suspend fun syncWidgets(tabs: List<HomeTab>) {
        // Only allow widgets on pages that are not the Apps tab
        if (holder.isClosed) return
        
        val widgetPageCount = tabs.count { it != HomeTab.APPS_TAB }
        val currentPages = holder._widgetsFlow.value.widgetPages
        // With 2 pages and 4 non-Apps tabs, pages 2 and 3 are appended empty.
        if (widgetPageCount > currentPages.size) {
            val newPages = (currentPages.size until widgetPageCount).map { idx ->
                WidgetPage(index = idx)
            }
            holder._widgetsFlow.value = holder._widgetsFlow.value.copy(
                widgetPages = currentPages + newPages
            )
        } else if (widgetPageCount < currentPages.size) {
            val allSavedWidgets = holder.dataSource.widgetFlow.first()
            val pageMap = allSavedWidgets.associate { it.widgetId to it.pageIndex }

            // Pages are read again after the suspending call above, instead of reusing
            // currentPages.
            val latestPages = holder._widgetsFlow.value.widgetPages
            val pagesToKeep = latestPages.take(widgetPageCount)
            val pagesToRemove = latestPages.drop(widgetPageCount)
            
            for (page in pagesToRemove) {
                val idsOnPage = holder.run { page.widgetIdsOf() }
                for (id in idsOnPage) {
                    val expectedPage = pageMap[id]
                    // A widget on a dropped page keeps its ID when its saved page is still below
                    // the new count.
                    if (expectedPage == null || expectedPage >= widgetPageCount) {
                        holder.host?.deleteAppWidgetId(id)
                        // The saved record is deleted in a separate coroutine that syncWidgets
                        // does not wait for.
                        holder.viewModelScope.launch {
                            app.ui.BackgroundTaskCoroutine(holder, id).delete()
                        }
                    }
                }
            }
            
            holder._widgetsFlow.value = holder._widgetsFlow.value.copy(
                widgetPages = pagesToKeep
            )
        }
    }
}
