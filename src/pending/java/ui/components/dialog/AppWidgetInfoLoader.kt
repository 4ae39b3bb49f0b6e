/*
 * Holds three suspend helpers, and each runs one repository or widget step and then closes the
 * dialog. FolderImageResetter calls updateFolder with null in its third and fourth arguments and
 * calls onAdd with two nulls. FolderRenamer renames the folder and notifies a
 * FolderChangeListener. AppWidgetInfoLoader turns a widget id into a PlacedWidget at the page
 * origin and hands it to PlaceWidgetTask.
 */
package ui.components.dialog

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.launcher.AppTools
import app.launcher.ListItemState
import app.home.PlaceWidgetTask
import app.home.WidgetViewModel
import app.model.PlacedWidget
import app.util.FolderChangeListener
import kotlinx.coroutines.launch

private class FolderImageResetter(
    val repo: AppTools,
    val page: Int,
    val folderId: String,
    val title: String?,
    val onAdd: (String?, String?) -> Unit,
    val onDismiss: () -> Unit
) {
    suspend fun run() {
        repo.updateFolder(page, folderId, null, null, title)
        onAdd(null, null)
        onDismiss()
    }
}

private class FolderRenamer(
    val repo: AppTools,
    val page: Int,
    val folderId: String,
    val title: String,
    val listener: FolderChangeListener,
    val onDismiss: () -> Unit
) {
    suspend fun run() {
        repo.renameFolder(page, folderId, title)
        listener.onFolderChanged()
        onDismiss()
    }
}

private class AppWidgetInfoLoader(
    val context: Context,
    val widgetId: Int,
    val listItemState: ListItemState,
    val page: Int,
    val viewModel: WidgetViewModel,
    val onDismiss: () -> Unit,
    val onWidgetAdded: () -> Unit
) {
    suspend fun load() {
        try {
            val info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId)
            // When the manager returns null, no widget is built and neither callback runs.
            if (info != null) {
                val size = listItemState.sizeOf(info)
                val newWidget = PlacedWidget(
                    appWidgetId = widgetId,
                    provider = info,
                    x = 0, y = 0,
                    width = size.width,
                    height = size.height,
                    screen = page,
                    color = 0
                )
                // Placement is launched in the view model's scope rather than awaited, so
                // onDismiss and onWidgetAdded run before it completes.
                viewModel.viewModelScope.launch {
                    PlaceWidgetTask(viewModel, page, newWidget).run()
                }
                onDismiss()
                onWidgetAdded()
            }
        } catch (e: Exception) {
            // Widget info could not be read; nothing is placed
        }
    }
}
