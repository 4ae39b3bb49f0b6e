package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.decode.SettingsLoader
import app.launcher.AppsSettings
import app.launcher4.AppDrawerSettings
import app.launcher4.ManagerContainer
import app.locals.ProvideDrawerTabLocals
import app.locals.LocalAppsConfig
import app.locals.LocalKeyboardSettings
import app.locals.ProvideHomePageLocals
import app.providers.LocalDockManager
import app.providers.LocalFolderManager
import app.providers.LocalGridSettingsManager
import app.providers.LocalHiddenAppsManager
import app.providers.LocalPowerSettingsManager
import locals.LocalDrawerButtonSettings
import locals.LocalHomePageManager
import locals.LocalPageEditor
import preferences.LocalAppearanceRepository

/**
 * The launcher's content: provides the managers of [managers] (and the home page's and drawer tab's stores) to the
 * home's readers and draws [content] over the home. The home pager's settings (home page, page
 * order, drawer button, power settings, ES-DE appearance, the app grid's settings and the home wallpaper) are
 * provided for its screen.
 */
@Composable
fun LauncherContent(managers: ManagerContainer, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val powerSettings = remember { SettingsLoader.loadPowerSettings(context) }
    CompositionLocalProvider(
        LocalHomePageManager provides managers.page.homeTabManager,
        LocalPageEditor provides managers.page.pageOrderCoordinator,
        LocalDrawerButtonSettings provides managers.feature.appDrawerFabManager,
        LocalPowerSettingsManager provides powerSettings,
        LocalAppearanceRepository provides managers.feature.esdePreferencesManager,
        LocalDockManager provides managers.feature.dockManager,
        LocalFolderManager provides managers.app.folderManager,
        LocalHiddenAppsManager provides managers.app.appVisibilityManager,
    ) {
        ProvideHomePageLocals(managers) {
            ProvideDrawerTabLocals(managers) {
                val grid = LocalGridSettingsManager.current
                CompositionLocalProvider(
                    LocalAppsConfig.local provides remember(grid) { appsSettings(grid) },
                    LocalKeyboardSettings.local provides remember { SettingsLoader.loadWallpaper(context) },
                ) {
                    Box(Modifier.fillMaxSize()) {
                        content()
                    }
                }
            }
        }
    }
}

/** The app grid's settings as the grid store holds them: the very states of [grid], so a change in one shows in both. */
private fun appsSettings(grid: AppDrawerSettings) = AppsSettings().apply {
    prefs = grid.prefs
    appCount = grid.columnsFallbackState
    columnCount = grid.columnCountState
    rowCount = grid.rowCountState
    unlimitedMode = grid.unlimitedModeState
    notificationShadeEnabled = grid.notificationShadeState
    tabTransitionAnimation = grid.tabTransitionState
    iconSnapEnabled = grid.iconSnapState
    bottomFlingAppDrawerEnabled = grid.bottomFlingState
}
