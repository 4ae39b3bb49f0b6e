/*
 * Performs startup work in a fixed order: it loads apps, sets up the widget host and pages,
 * records the installed version, checks for an update, and finally asks for notification access.
 * The widget loading and tab observation are launched on the view model's scope and not awaited.
 * The update check runs on the IO dispatcher. Each prompt is shown only when its stored
 * preferences do not rule it out.
 */
package app.core

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import dialogs.DialogTrigger
import jr.brian.home.service.AppNotificationListenerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jingle.model.HomeTab
import app.launcher.SettingsStore
import preferences.UpdateRepository
import updates.UpdateChecker
import viewmodel.AppListViewModel
import app.home.WidgetViewModel
import widget.model.WidgetPage

/**
 * Startup work: loads apps, prepares the widget host, records the installed version,
 * checks for updates and asks for notification access when needed.
 */
class WidgetSetupAction(
    val viewModel: AppListViewModel,
    val context: Context,
    val widgetViewModel: WidgetViewModel,
    val prefs: SettingsStore,
    val repository: UpdateRepository,
    val updatePrompt: DialogTrigger,
    val notificationPrompt: DialogTrigger,
    val versionName: MutableState<String>,
) {
    suspend fun run() {
        viewModel.loadApps(context)
        widgetViewModel.appWidgetHost = AppWidgetHost(context, 1024)
        widgetViewModel.appWidgetManager = AppWidgetManager.getInstance(context)
        // The host must be assigned first, since startListening is called through the stored
        // nullable property.
        widgetViewModel.appWidgetHost?.startListening()
        val tabs = widgetViewModel.preferences.tabLayout.tabs.value
        // Creates one widget page per tab that is not APPS_TAB. For example, three tabs including
        // APPS_TAB give pages 0 and 1.
        val widgetPageCount = tabs.count { it != HomeTab.APPS_TAB }
        val pages = (0 until widgetPageCount).map { WidgetPage(it) }
        val uiState = widgetViewModel.uiState
        uiState.value = uiState.value.copy(pages, null)
        widgetViewModel.viewModelScope.launch { widgetViewModel.loadSavedWidgets() }
        widgetViewModel.viewModelScope.launch { widgetViewModel.observeTabChanges() }
        val currentVersion =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
        versionName.value = currentVersion
        // showChangelog is true whenever the stored last-seen version differs from the current
        // one.
        val lastSeenVersion = prefs.sharedPreferences.getString("last_seen_version", "") ?: ""
        prefs.showChangelog.value = currentVersion != lastSeenVersion
        val update = withContext(Dispatchers.IO) {
            UpdateChecker.checkForUpdate("example-user", "Brirevan", currentVersion)
        }
        if (update.isUpdateAvailable) {
            val latestVersion = update.latestVersion
            // The prompt is skipped when the latest version matches either the skipped or the
            // downloaded version saved in update_prefs.
            if (context.getSharedPreferences("update_prefs", 0).getString("skipped_version", null) != latestVersion &&
                context.getSharedPreferences("update_prefs", 0).getString("downloaded_version", null) != latestVersion
            ) {
                updatePrompt.show(update)
            }
        }
        val componentName = ComponentName(context, AppNotificationListenerService::class.java)
        val enabledListeners =
            Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        // Stops here when the listener's flattened component name already appears in the system
        // setting, so the notification prompt is never reached.
        if (enabledListeners != null && enabledListeners.contains(componentName.flattenToString(), false)) {
            return
        }
        // Otherwise the prompt is shown unless the user has set the never-ask flag.
        if (!context.getSharedPreferences("notification_access_prefs", 0)
                .getBoolean("never_ask_notification_access", false)
        ) {
            notificationPrompt.show(null)
        }
    }
}
