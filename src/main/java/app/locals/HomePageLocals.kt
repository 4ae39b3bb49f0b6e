/*
 * Declares the home page's composition locals and provides them together. Each local throws when
 * read without a provider, so any composable that reads one must sit inside ProvideHomePageLocals.
 * That function builds the settings objects and stores from the application context and the page
 * manager, keeps them across recompositions, and adds the managers taken from the container. The
 * widget view model is provided under two locals, so edit mode and the widget repository are one
 * object.
 */
package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.LocalThemeManager
import app.components.ThemeManager
import app.home.WidgetViewModel
import app.launcher4.ManagerContainer
import esde.core.GameInfoState
import esde.core.LocalGameInfoState
import esde.favorites.EsdeFavoritesManager
import esde.favorites.LocalEsdeFavoritesManager
import ui.locals.LocalOnboardingManager
import ui.locals.LocalPanelShortcutSettings
import ui.locals.LocalQuickPanelSettings
import ui.locals.LocalRecentlyPlayedManager
import ui.locals.PanelShortcutSettings
import ui.locals.QuickPanelSettings

// The home page's settings and stores, as app/ui/AppsTab.kt reads them (its widget repository and
// its edit-mode state are the widget view model, which keeps edit mode per page). Reading one with no provider throws, as the build's other locals do.

val LocalAppearanceSettings = compositionLocalOf<AppearanceSettings> { error("No AppearanceSettings provided") }
val LocalDisplayPreferences = compositionLocalOf<DisplayPreferences> { error("No DisplayPreferences provided") }
val LocalEditModeState = compositionLocalOf<WidgetViewModel> { error("No WidgetViewModel provided") }
val LocalFavoritesManager = compositionLocalOf<FavoritesManager> { error("No FavoritesManager provided") }
val LocalIconSettings = compositionLocalOf<IconSettings> { error("No IconSettings provided") }
val LocalPageActions = compositionLocalOf<PageActions> { error("No PageActions provided") }
val LocalPageLayouts = compositionLocalOf<PageLayouts> { error("No PageLayouts provided") }
val LocalPageRepository = compositionLocalOf<PageRepository> { error("No PageRepository provided") }
val LocalPageSettings = compositionLocalOf<PageSettings> { error("No PageSettings provided") }
val LocalPromptHandler = compositionLocalOf<PromptHandler> { error("No PromptHandler provided") }
val LocalQuickActions = compositionLocalOf<QuickActions> { error("No QuickActions provided") }
val LocalWidgetRepository = compositionLocalOf<WidgetViewModel> { error("No WidgetViewModel provided") }

/**
 * Provides the home page's settings and stores (made once per composition from the context and
 * the page manager of [managers]) to [content].
 */
@Composable
fun ProvideHomePageLocals(managers: ManagerContainer, content: @Composable () -> Unit) {
    // The application context is the remember key, so a change of activity context alone does not
    // rebuild the stores.
    val context = LocalContext.current.applicationContext
    // One page manager feeds PageActions, PageRepository and LocalPageManager, so page moves and
    // removals all act on the same list of pages.
    val pageManager = managers.page.pageTypeManager
    // A new context or page manager rebuilds every store, which rereads its preferences and drops
    // state held only in memory, such as PageSettings' loaded icon sizes.
    val stores = remember(context, pageManager) {
        // One AppearanceSettings is shared with IconSettings, so a size set through IconSettings
        // reaches the gridIconSize state that the grid reads.
        val appearance = AppearanceSettings(context)
        arrayOf(
            LocalAppearanceSettings provides appearance,
            LocalDisplayPreferences provides DisplayPreferences(context),
            LocalFavoritesManager provides FavoritesManager(context),
            LocalIconSettings provides IconSettings(appearance),
            LocalPageActions provides PageActions(pageManager),
            LocalPageLayouts provides PageLayouts(context),
            LocalPageRepository provides PageRepository(pageManager),
            LocalPageSettings provides PageSettings(context),
            LocalPromptHandler provides PromptHandler(context),
            LocalQuickActions provides QuickActions(context),
            LocalThemeManager provides ThemeManager(context),
            LocalPageManager.local provides pageManager,
            app.providers.NotificationCountLocals.notificationCountManager provides managers.system.notificationManager,
            // The canvas tab's stores.
            LocalRecentlyPlayedManager provides managers.feature.recentlyPlayedManager,
            LocalQuickPanelSettings provides QuickPanelSettings(context),
            LocalPanelShortcutSettings provides PanelShortcutSettings(context),
            LocalOnboardingManager provides managers.system.onboardingManager,
            LocalEsdeFavoritesManager provides EsdeFavoritesManager(context),
            LocalGameInfoState provides GameInfoState(),
        )
    }
    // This sits outside remember because hiltViewModel returns the nearest owner's view model,
    // which already lasts across recompositions.
    val widgets = hiltViewModel<WidgetViewModel>()
    // The remembered array is spread first, and the two widget locals follow it in the same call.
    CompositionLocalProvider(*stores, LocalWidgetRepository provides widgets, LocalEditModeState provides widgets, content = content)
}
