package app.content

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coroutines.ToggleViewModel
import app.esde.rememberDialogState
import app.launcher.nav.AppSearchDialogContent
import app.launcher.nav.SettingsDialog
import app.ui.TransitionAnimationScreenKt
import app.ui.CustomThemeScreen
import app.ui.screens.konfettiEditorScreen
import app.locals.LocalThemeSettings
import androidx.compose.runtime.currentComposer
import app.coroutines.WallpaperViewModel
import app.decode.SettingsLoader
import app.home.WidgetViewModel
import app.jingle.model.HomeTab
import app.launcher.AppsSettings
import app.launcher4.AppDrawerSettings
import app.launcher4.ManagerContainer
import app.locals.ProvideDrawerTabLocals
import app.locals.LocalAppsConfig
import app.locals.LabelMapLocal
import app.locals.LocalKeyboardSettings
import app.locals.ProvideHomePageLocals
import app.providers.AppRootState
import app.providers.GamingPreferences
import app.providers.LocalAppRootState
import app.providers.LocalNameStore
import app.providers.ThemeManagerLocal
import brian.home.MainActivity
import app.providers.LocalSearchSettings
import app.providers.SearchSettings
import app.providers.LocalDockManager
import app.providers.LocalBackgroundStorageHost
import app.providers.LocalFolderManager
import app.providers.LocalScreenLayoutStore
import app.launcher4.BackgroundStorageHost
import app.providers.LocalGridSettingsManager
import app.providers.LocalHiddenAppsManager
import app.providers.LocalHomeButtonManager
import app.providers.LocalPowerSettingsManager
import app.ui.LauncherPagerScreen
import app.ui.screens.TrackpadScreen
import app.ui.screens.RecentAppsScreen
import app.ui.screens.RssSettingsScreen
import app.ui.WidgetPickerScreen
import app.launcher.nav.ResetSettingAction
import app.launcher.nav.EditorBlock
import app.esde2.AppUtils
import android.net.Uri
import app.landatro.landatroScreen
import app.launcher.ManagerCompositionLocals
import app.bridge.PriteNexOverlay
import app.navigation.DismissAndNavigateAction
import app.ui2.DefaultCallback
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import app.providers.IntCounter
import locals.LocalPageLayout
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import config.SwitchSelector
import locals.LocalDrawerButtonSettings
import locals.LocalHomePageManager
import locals.LocalPageEditor
import preferences.LocalAppearanceRepository
import ui.frontend.NavigateAction
import app.launcher.nav.ResultPickerAction
import app.providers.LocalAppDisplayPreferenceManager
import widget.model.WidgetPage
import overlay.SlideInOverlay
import app.ui.AppSearchScreen
import app.launcher.model2.AppInfo
import canvas.ui.StateResetAction
import toolchips.ToolChipResultSheet
import tools.ToolChipClickHandler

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
        LocalHomeButtonManager provides managers.feature.homeButtonManager,
        LocalAppearanceRepository provides managers.feature.esdePreferencesManager,
        LocalDockManager provides managers.feature.dockManager,
        LocalFolderManager provides managers.app.folderManager,
        LocalHiddenAppsManager provides managers.app.appVisibilityManager,
        LocalScreenLayoutStore provides managers.app.appPositionManager,
        LocalBackgroundStorageHost provides remember { BackgroundStorageHost(context) },
    ) {
        ProvideHomePageLocals(managers) {
            ProvideDrawerTabLocals(managers) {
                val grid = LocalGridSettingsManager.current
                CompositionLocalProvider(
                    LocalAppsConfig.local provides remember(grid) { appsSettings(grid) },
                    LocalKeyboardSettings.local provides remember { SettingsLoader.loadWallpaper(context) },
                ) {
                    Box(Modifier.fillMaxSize()) {
                        // The home graph: its routes whose contents are in the build (the full graph,
                        // app.ui.AppNavGraph, registers all 24 at once and is not yet compiled), over the activity's view models.
                        val navController = rememberNavController()
                        val apps: WallpaperViewModel = hiltViewModel()
                        val widgets: WidgetViewModel = hiltViewModel()
                        val toggles: ToggleViewModel = hiltViewModel()
                        // As MainContent.kt (not yet compiled) starts the home: the installed launcher apps load, and the
                        // widgets get their host and, as the pages change, one page per page that is no apps tab, then the saved widgets.
                        LaunchedEffect(apps, widgets) {
                            WallpaperViewModel.loadApps(apps, context)
                            widgets.appWidgetHost = AppWidgetHost(context, 1024).apply { startListening() }
                            widgets.appWidgetManager = AppWidgetManager.getInstance(context)
                            managers.page.pageTypeManager.pages.collect { pages ->
                                val widgetPages = (0 until pages.count { it != HomeTab.APPS_TAB }).map { WidgetPage(it) }
                                widgets.uiState.value = widgets.uiState.value.copy(widgetPages = widgetPages)
                                widgets.loadSavedWidgets()
                            }
                        }
                        // As MainContent.kt registers its package receiver (app.core.DispatchLambda 1): an app
                        // added, removed or changed reloads the apps (BroadcastHandler 0) while the home stands.
                        DisposableEffect(context, apps) {
                            val receiver = app.core.BroadcastHandler(apps, 0)
                            val filter = android.content.IntentFilter().apply {
                                addAction(android.content.Intent.ACTION_PACKAGE_ADDED)
                                addAction(android.content.Intent.ACTION_PACKAGE_REMOVED)
                                addAction(android.content.Intent.ACTION_PACKAGE_CHANGED)
                                addDataScheme("package")
                            }
                            context.registerReceiver(receiver, filter)
                            onDispose { context.unregisterReceiver(receiver) }
                        }
                        // The route's buttons: settings, app search, dock settings, ES-DE system apps, ROM search, RSS settings, trackpad.
                        @Suppress("UNCHECKED_CAST")
                        val routes = remember(navController) { (15..21).map { NavigateAction(it).apply { navigator = navController } as () -> Unit } }
                        // The app search's stores: the apps' names as the apps' view model keeps them, and its layout settings;
                        // the routes' cards read the launcher activity's OLED setting, which it provides to its overlays after this.
                        val searchSettings = remember { SearchSettings(context) }
                        val oledSettings = (context as? MainActivity)?.importExportManager ?: remember { GamingPreferences(context) }
                        // The rename dialog reads the same names as the app.launcher form of the store.
                        val labels = remember(apps) {
                            app.launcher.NameStore().apply {
                                preferences = apps.nameStore.prefs
                                names = apps.nameStore.namesFlow
                                namesFlow = apps.nameStore.namesStore
                            }
                        }
                        // The pages' refresh counter: a bump (the apps tab's apps changed) rebuilds the tabs over the apps reloaded.
                        val refresh = remember { IntCounter().apply { counter = mutableIntStateOf(0) } }
                        LaunchedEffect(refresh.counter.intValue) { if (refresh.counter.intValue > 0) WallpaperViewModel.loadApps(apps, context) }
                        CompositionLocalProvider(
                            LocalPageLayout provides refresh,
                            LocalNameStore provides apps.nameStore,
                            LabelMapLocal.local provides labels,
                            LocalAppRootState provides remember { AppRootState() },
                            LocalSearchSettings provides searchSettings,
                            ThemeManagerLocal provides oledSettings,
                        ) {
                            NavHost(navController, "launcher") {
                                // The "launcher" route: its pager, handed what the route hands it. The route's overlays and
                                // page callbacks are in the graph's LauncherScreenContent, not yet compiled.
                                composable("launcher") {
                                    // Back on the pager with the back-button shortcut on runs the stored shortcuts as
                                    // ResultPickerAction does (ArtType.handleMenuAction); the overlays of four of its six flags
                                    // (quick delete, monitor, control pad and NONE's) are in LauncherScreenContent too.
                                    val shortcuts = with(powerSettings) {
                                        listOf(backButtonShortcutEnabledFlow, backButtonShortcutFlow, secondaryBackButtonShortcutFlow,
                                            backButtonAppPackageFlow, secondaryBackButtonAppPackageFlow).map { it.collectAsState() }
                                    }
                                    val flags = remember { List(6) { mutableStateOf(false) } }
                                    val choices = remember { mutableStateOf(emptyList<Any>()) }
                                    val displays = LocalAppDisplayPreferenceManager.current
                                    val backShortcut = remember(navController, toggles) {
                                        ResultPickerAction().apply {
                                            isActive = shortcuts[0]; typeFirst = shortcuts[1]; typeSecond = shortcuts[2]
                                            valueFirst = shortcuts[3]; valueSecond = shortcuts[4]; pairs = choices
                                            navigator = navController; repository = toggles; this.context = context; callbacks = displays
                                            dialogOpen = flags[0]; pendingDialog = flags[1]; flagA = flags[2]; flagB = flags[3]; flagC = flags[4]; flagD = flags[5]
                                        }
                                    }
                                    LauncherPagerScreen(
                                        wallpaperViewModel = apps,
                                        widgetViewModel = widgets,
                                        toggleViewModel = toggles,
                                        dialogController = navController,
                                        startPage = managers.page.homeTabManager.homeTabIndex.collectAsState().value,
                                        onSettingsClick = routes[0],
                                        onDrag = {},
                                        onEmptyClick = routes[1],
                                        onTabSelected = { backShortcut.invoke() },
                                        onPageChanged = routes[2],
                                        pageHost = routes[3],
                                        itemsHost = routes[4],
                                        layoutHost = routes[5],
                                        pageState = routes[6],
                                        onPageSelected = {},
                                        onItemMoved = {},
                                        onItemLongPress = {},
                                        isHidden = false,
                                    )
                                    // The overlays of the shortcut's flags whose screens are in the build, as LauncherScreenContent
                                    // shows them: the app search over all the apps (ScreenContentLambda 2: back hides it, its close
                                    // key hides it and opens the ROM search, ResetSettingAction 23) and the custom theme
                                    // (ComposeScreenLambda2 15, a colour picked becoming the theme as the route saves it).
                                    SlideInOverlay(flags[1].value, null) {
                                        val all = apps.uiState.collectAsStateWithLifecycle().value.allAppsUnfiltered
                                        AppSearchScreen(remember(all) { all.map { AppInfo(it.label, it.packageName, it.icon, it.category, it.activityName) } },
                                            StateResetAction(27).also { it.state = flags[1] }::invoke,
                                            ResetSettingAction(23).also { it.settings = navController; it.dialogVisible = flags[1] }::invoke)
                                    }
                                    SlideInOverlay(flags[3].value, null) {
                                        val theme = LocalThemeSettings.provider.current
                                        CustomThemeScreen({ flags[3].value = false }) { theme.saveCustomTheme(it); flags[3].value = false }
                                    }
                                    // With both shortcuts set, the chooser between them that the route shows while its choices wait:
                                    // a pick runs its shortcut (ToolChipClickHandler 1), dismissing clears them (StateResetAction 25).
                                    if (choices.value.isNotEmpty()) {
                                        val pick = remember(navController, toggles) {
                                            ToolChipClickHandler(1).also {
                                                it.toolchipActions = choices; it.navController = navController; it.sheetState = toggles
                                                it.showStorageAgentResult = flags[0]; it.showTrafficResult = flags[1]; it.showPickPaymentAppResult = flags[2]
                                                it.showExchangeRateResult = flags[3]; it.showColorSelectResult = flags[4]; it.showAudioBrowseResult = flags[5]
                                                it.context = context; it.appRepositoryHolder = displays
                                            }
                                        }
                                        ToolChipResultSheet(choices.value, apps.uiState.collectAsStateWithLifecycle().value.allAppsUnfiltered, pick,
                                            StateResetAction(25).also { it.state = choices }::invoke)
                                    }
                                }
                                // The "app_search" route: the graph's NavScreenContent 1 shows this dialog over the apps' drawer state.
                                composable("app_search") {
                                    AppSearchDialogContent(navController, apps.uiState.collectAsStateWithLifecycle().value) {}
                                }
                                // The "settings" route: NavScreenContent 0's dialog (the ES-DE setup screen beside it is not yet compiled).
                                composable("settings") {
                                    SettingsDialog(navController, apps, context, rememberDialogState(), apps.uiState.collectAsStateWithLifecycle().value) {}
                                }
                                // The "custom_theme" route: NavDestinationContent 6's screen; a colour picked while previewing becomes the theme.
                                composable("custom_theme") {
                                    val theme = LocalThemeSettings.provider.current
                                    CustomThemeScreen({ navController.popBackStack() }) { theme.saveCustomTheme(it); navController.popBackStack() }
                                }
                                // The "konfetti_editor" route: ScreenContentFunction 0's screen, back returning below.
                                composable("konfetti_editor") { konfettiEditorScreen { navController.popBackStack() } }
                                // The "trackpad" route: NavDestinationContent 8's screen, back returning to the route below.
                                composable("trackpad") {
                                    TrackpadScreen { navController.popBackStack() }
                                }
                                // The "recent_apps" route: ScreenContentLambda 7's screen; back hides it and returns below
                                // (DismissAndNavigateAction 10).
                                composable("recent_apps") {
                                    val shown = remember { mutableStateOf(true) }
                                    RecentAppsScreen(DismissAndNavigateAction(10).also { it.navigator = navController; it.showDialog = shown }::invoke)
                                }
                                // The "widget_picker/{pageIndex}" route: ComposeSlotLambda 5's screen for the page in its argument
                                // (SwitchSelector 14 makes it an Int); a widget added returns below (ResetSettingAction 9).
                                composable("widget_picker/{pageIndex}", listOf(navArgument("pageIndex", SwitchSelector(14) as NavArgumentBuilder.() -> Unit))) { entry ->
                                    val shown = remember { mutableStateOf(true) }
                                    val added = ResetSettingAction(9).also { it.settings = navController; it.dialogVisible = shown }
                                    @Suppress("UNCHECKED_CAST")
                                    WidgetPickerScreen(entry.arguments?.getInt("pageIndex") ?: 0, added::invoke, DefaultCallback(8) as () -> Unit, widgets)
                                }
                                // The "marquee_press_shortcut" route: ScreenContentLambda 0's screen over the installed apps; back
                                // hides it and returns below (EditorBlock 6).
                                composable("marquee_press_shortcut") {
                                    val shown = remember { mutableStateOf(true) }
                                    Box(Modifier.fillMaxSize()) {
                                        AppUtils.MarqueePressShortcutScreen(apps.uiState.collectAsStateWithLifecycle().value.allAppsUnfiltered,
                                            EditorBlock(6).also { it.navigator = navController; it.showDialog = shown }::invoke)
                                    }
                                }
                                // The "rom_search" route: the graph's priteNexScreen, the ROM search that the activity also shows over
                                // the home (PriteNexOverlay), over the activity's search state; back returns below.
                                composable("rom_search") {
                                    val activity = context as MainActivity
                                    PriteNexOverlay(managers, activity.priteNexStateHolder, activity.romLauncher, activity::launchSafPickerForGame, true) {
                                        navController.popBackStack()
                                    }
                                }
                                // The "rss_settings" route: NavDestinationContent 14's screen over the RSS tab's view model, the one
                                // of the "launcher" entry; back hides it and returns below (ResetSettingAction 21).
                                composable("rss_settings") {
                                    val shown = remember { mutableStateOf(true) }
                                    RssSettingsScreen(ResetSettingAction(21).also { it.settings = navController; it.dialogVisible = shown }::invoke,
                                        hiltViewModel(remember(it) { navController.getBackStackEntry("launcher") }))
                                }
                                // The "crash_logs" route: ScreenContentFunction 1's screen, back returning below.
                                composable("crash_logs") { app.ui.CrashLogsScreen { navController.popBackStack() } }
                                // The "volume_controls" route: ScreenContentFunction 6's screen, back returning below.
                                composable("volume_controls") { app.ui.VolumeControlsUi.volumeControlsScreen { navController.popBackStack() } }
                                // The "faq" route: ScreenContentFunction's default screen, back returning below.
                                composable("faq") { app.ui.FaqScreen.faqScreen { navController.popBackStack() } }
                                // The "tab_transition_animations" route: ScreenContentFunction 3's screen, back returning below.
                                composable("tab_transition_animations") {
                                    TransitionAnimationScreenKt.TransitionAnimationScreen({ navController.popBackStack() }, currentComposer, 0)
                                }
                                // The "landatro" route: ScreenContentFunction 5's jingles screen over the features' LandatroManager,
                                // back returning below; its add-jingle action opens add_jingle (JingleScreenLambda 0).
                                composable("landatro") {
                                    CompositionLocalProvider(ManagerCompositionLocals.LocalManager provides managers.feature.landatroManager) {
                                        landatroScreen({ pack, changing, path, name ->
                                            navController.navigate("add_jingle/${Uri.encode(pack)}/$changing?existingPackPath=${Uri.encode(path ?: "")}&existingPackName=${Uri.encode(name ?: "")}")
                                        }) { navController.popBackStack() }
                                    }
                                }
                                // The "add_jingle" route (NavDestinationContent 11, its arguments SwitchSelector 15-18): the form
                                // that writes a jingle into a local pack under the folder in its argument, back or done returning below.
                                composable("add_jingle/{folderUri}/{createPack}?existingPackPath={existingPackPath}&existingPackName={existingPackName}",
                                    listOf("folderUri", "createPack", "existingPackPath", "existingPackName").mapIndexed { i, name ->
                                        @Suppress("UNCHECKED_CAST") navArgument(name, SwitchSelector(15 + i) as NavArgumentBuilder.() -> Unit)
                                    }) { entry ->
                                    val args = entry.arguments
                                    val folder = args?.getString("folderUri") ?: return@composable
                                    landatro.AddJingleScreen(Uri.parse(folder), args.getBoolean("createPack"),
                                        Uri.decode(args.getString("existingPackPath").orEmpty()), Uri.decode(args.getString("existingPackName").orEmpty()),
                                        { navController.popBackStack() }, { navController.popBackStack() })
                                }
                            }
                        }
                        content()
                        // What's New for a version not seen yet, as MainContent.kt shows it over the home.
                        brian.home.WhatsNewOnStart()
                        // The update check at the start, as MainContent.kt runs it.
                        brian.home.UpdateOnStart()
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
