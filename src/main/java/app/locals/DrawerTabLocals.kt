@file:Suppress("UNCHECKED_CAST")

package app.locals

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import app.decode.SettingsLoader
import app.launcher.LocalAppSettings
import app.launcher4.AppDrawerSettings
import app.launcher4.ManagerContainer
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import app.launcher4.HiddenAppsStore
import app.launcher4.PageTypeStore
import app.providers.LocalAppDisplayPreferenceManager
import app.providers.LocalGridSettingsManager
import app.providers.LocalHiddenAppsManager
import java.util.WeakHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

// The managers as the app drawer tab names them: each is a manager that the home already provides.

/**
 * Provides the drawer tab's managers that the home's groups don't hold, built once from the context: the grid settings
 * (grid_settings_prefs) and the apps' display preferences; and the settings loader of [managers].
 */
@Composable
fun ProvideDrawerTabLocals(managers: ManagerContainer, content: @Composable () -> Unit) {
    val context = LocalContext.current.applicationContext
    val stores = remember(context) {
        arrayOf(
            LocalGridSettingsManager provides SettingsLoader.loadGridSettings(context),
            LocalAppDisplayPreferenceManager provides AppRepository(context),
        )
    }
    CompositionLocalProvider(*stores, LocalAppSettings provides managers.feature.esdePreferencesManager, content = content)
}

/** The app visibility manager: the hidden-apps manager, AppManagers.appVisibilityManager. */
val LocalAppVisibilityManager = LocalHiddenAppsManager

/** The hidden package names per page. */
val HiddenAppsStore.hiddenApps: StateFlow<Map<Int, Set<String>>> get() = hiddenAppsFlow as StateFlow<Map<Int, Set<String>>>

/** Whether the tab on [page] hides any app. */
fun HiddenAppsStore.isTabHidden(page: Int): Boolean = getHiddenApps(page).isNotEmpty()

/** Whether [packageName] is hidden on any page. */
fun HiddenAppsStore.isAppHidden(packageName: String): Boolean = hiddenApps.value.values.any { packageName in it }

/** Puts [packageName] back on [page]. */
fun HiddenAppsStore.assignAppToPage(page: Int, packageName: String) = unhideApp(page, packageName)

/** Hides [packageName] on every page the store keeps (SettingsLoader.loadAppVisibility reads pages 0 to 9). */
fun HiddenAppsStore.hideApp(packageName: String) {
    for (page in 0 until 10) hideApp(page, packageName)
}

/** An app's customization, its launch display, is the app display preference manager's. */
val LocalAppCustomizationManager = LocalAppDisplayPreferenceManager

fun AppRepository.getCustomization(packageName: String): DisplayTarget = getDisplayTarget(packageName)

fun AppRepository.setCustomization(packageName: String, target: DisplayTarget) = setDisplayTarget(packageName, target)

/** A pinned app keeps asking for its display each launch. */
fun AppRepository.isPinned(packageName: String): Boolean = shouldChoose(packageName)

fun AppRepository.setPinned(packageName: String, pinned: Boolean) = setPreference(packageName, pinned)

/** The app drawer's settings: the grid settings manager. */
val LocalAppDrawerSettingsManager = LocalGridSettingsManager

private val columnFlows = WeakHashMap<AppDrawerSettings, StateFlow<Int>>()

/** The drawer's column count, following the grid settings' state. */
val AppDrawerSettings.columnCount: StateFlow<Int>
    get() = columnFlows.getOrPut(this) {
        snapshotFlow { columnCountState.intValue }.stateIn(MainScope(), SharingStarted.WhileSubscribed(), columnCountState.intValue)
    }

/** The grid's columns: the drawer's column count. */
val AppDrawerSettings.columns: StateFlow<Int> get() = columnCount

/** The home's page types: the page manager, PageManagers.pageTypeManager. */
object LocalTabTypeManager {
    val current: PageTypeStore
        @Composable @ReadOnlyComposable get() = LocalPageManager.current
}

/** The home's page order: the page manager. */
object LocalPageLayoutManager {
    val current: PageTypeStore
        @Composable @ReadOnlyComposable get() = LocalPageManager.current
}

/** Removes [page] from the pages and, when they are another store, from [tabTypes]. */
fun PageTypeStore.removePage(page: Int, tabTypes: PageTypeStore) {
    removePage(page)
    if (tabTypes !== this) tabTypes.removePage(page)
}

/** Moves the page at [from] to [to], the others keeping their order. */
fun PageTypeStore.movePage(from: Int, to: Int) {
    val pages = (getPages().value as List<Any?>).toMutableList()
    if (from !in pages.indices || to !in pages.indices) return
    pages.add(to, pages.removeAt(from))
    setPages(pages)
}

/** What the launcher asks of the system. */
class SystemActions(private val context: Context) {
    /** Opens the system's choice of the home app. */
    fun openLauncherSettings() {
        context.startActivity(Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

object LocalSystemActions {
    val current: SystemActions
        @Composable @ReadOnlyComposable get() = SystemActions(LocalContext.current)
}
