package app.apps

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.flow.launchApp as startApp
import app.home.WidgetViewModel
import app.launcher.ActionEvent
import app.launcher4.DisplayTarget
import app.locals.DisplayPreferences
import app.locals.PageSettings
import app.model2.AppInfo
import app.ui.packageName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The apps tab's actions: launching apps and widgets' apps, and page refreshes. A refresh asks the
 * page to read its settings again ([pendingMove] holds the page until that page handles it).
 */
class AppsViewModel(application: Application) : AndroidViewModel(application) {
    private val mutablePendingMove = MutableStateFlow<Int?>(null)
    val pendingMove: StateFlow<Int?> = mutablePendingMove.asStateFlow()

    fun refreshPage(pageIndex: Int) {
        mutablePendingMove.value = pageIndex
    }

    /** On the page a refresh was asked for: reloads its settings and widgets, then clears the request. */
    suspend fun handlePendingMove(
        pendingMove: Int?,
        pageIndex: Int,
        widgetRepository: WidgetViewModel,
        pageSettings: PageSettings,
        isFreeformMode: Boolean,
    ) {
        if (pendingMove != pageIndex) return
        pageSettings.loadPage(pageIndex)
        if (isFreeformMode) widgetRepository.loadSavedWidgets()
        mutablePendingMove.value = null
    }

    fun launchApp(context: Context, app: AppInfo) = startApp(context, app.packageName)

    /** Opens the widget's app, on the display chosen for it when a second display is attached. */
    fun openWidget(context: Context, widget: widget.model.WidgetInfo, hasExternalDisplay: Boolean, displayPreferences: DisplayPreferences) {
        val target = if (hasExternalDisplay) displayPreferences.displayFor(widget.packageName) ?: DisplayTarget.CURRENT_DISPLAY else DisplayTarget.CURRENT_DISPLAY
        startApp(context, widget.packageName, ActionEvent.valueOf(target.name))
    }
}
