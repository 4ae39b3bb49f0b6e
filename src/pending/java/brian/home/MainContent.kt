/*
 * Assembles the launcher's home screen. It gathers the view models and provider-supplied managers
 * and collects their flows into Compose state. It turns the HomeEvents streams and the caller's
 * flags into local dialog state. It then draws the navigation host, the sheet, the dialogs, the
 * floaty grid and the fade overlay. Each event-driven dialog is shown while its remembered state
 * is non-null or non-empty, and its callbacks reset that state to close it. The caller's one-shot
 * flags are answered with a matching "handled" callback, so the caller can clear them. Overlay
 * visibility and page changes are reported back up through callbacks.
 */
package brian.home

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import animation.FadeOverlay
import data.HomeEvents
import data.LocalSettingsRepository
import dialogs.UpdateDialog
import app.keyboard.WhatsNewDialog
import effects.HomeViewModelEffect
import floaty.AppOptionsViewModel
import floaty.FloatyViewModel
import helpers.rememberDialogState
import managers.AppManager
import app.launcher.model2.AppInfo
import model.LauncherMode
import options.AppOptionsDialog
import overlay.OverlayController
import picker.AppPickerDialog
import picker.DefaultLauncherDialog
import providers.LocalLaunchHelper
import providers.LocalPagesManager
import providers.LocalSyncManager
import providers.LocalUpdateManager
import providers.LocalVersionManager
import providers.LocalWallpaperState
import screens.AppGrid
import sheet.HomeSheet
import sheet.rememberSheetState
import update.UpdateInfo
import viewmodels.AppListViewModel
import viewmodels.HomeViewModel
import viewmodels.WidgetViewModel

/**
 * The caller is expected to reset pendingNavigation and navigateHome after their handled callbacks
 * fire. Each flag's effect reruns only when the flag's value changes.
 */
@Composable
fun MainContent(
    homeEvents: HomeEvents,
    appManager: AppManager,
    overlayController: OverlayController,
    onOverlayAction: (String) -> Unit,
    contentEnabled: Boolean,
    pendingNavigation: Boolean,
    onPendingNavigationHandled: () -> Unit,
    navigateHome: Boolean,
    onNavigateHomeHandled: () -> Unit,
    onOverlayVisibilityChanged: (Boolean) -> Unit,
    onPageChanged: (Int) -> Unit,
    onHomeAction: (Boolean) -> Unit,
    onDrawerAction: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = rememberNavController()

    val appListViewModel: AppListViewModel = hiltViewModel()
    val homeViewModel: HomeViewModel = hiltViewModel()
    val widgetViewModel: WidgetViewModel = hiltViewModel()
    val floatyViewModel: FloatyViewModel = hiltViewModel()

    val wallpaperState = LocalWallpaperState.current
    val versionManager = LocalVersionManager.current
    val updateManager = LocalUpdateManager.current
    val syncManager = LocalSyncManager.current
    val settingsRepository = LocalSettingsRepository.current
    val launchHelper = LocalLaunchHelper.current
    val pagesManager = LocalPagesManager.current

    // Kept as a State rather than a delegate, so that .value can be read as an effect key below.
    val hiddenApps = appManager.prefs.hiddenApps.flow.collectAsStateWithLifecycle()
    val appsState by appListViewModel.appsState.collectAsStateWithLifecycle()
    val settings = settingsRepository.settings.collectAsStateWithLifecycle()
    val pageApps by pagesManager.pageApps.collectAsStateWithLifecycle()
    val floatyState by floatyViewModel.floatyState
    val whatsNewPending = versionManager.shouldShowWhatsNew.collectAsStateWithLifecycle()

    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the nav graph has a destination, and isAwayFromLauncher treats that as
    // being on the launcher.
    val currentRoute = backStackEntry?.destination?.route

    // Page index shared as a mutable state with LauncherNavHost. It is read here for onPageChanged
    // and for the floaty exclusion set.
    val currentPage = remember { mutableIntStateOf(0) }
    val isSwipeActive = remember { mutableStateOf(false) }

    // For example, route "launcher" or null gives false, and any other route name gives true.
    val isAwayFromLauncher = currentRoute != null && currentRoute != "launcher"
    // The floaty view model is told only when this boolean flips, plus once on first composition.
    LaunchedEffect(isAwayFromLauncher) {
        floatyViewModel.onRouteChanged(isAwayFromLauncher)
    }

    LaunchedEffect(currentPage.intValue) {
        onPageChanged(currentPage.intValue)
    }

    val updateDialog = rememberDialogState<UpdateInfo>()
    val whatsNewDialog = rememberDialogState<Unit>()
    val launcherDialog = rememberDialogState<Unit>()
    val sheetState = rememberSheetState()
    // Holds the notes of a pending update. It stays empty when no update was found, and it is also
    // handed to onSheetDismissed.
    var updateMessage by remember { mutableStateOf("") }

    // The sheet counts as open whenever it has content.
    val hasDialogOpen = sheetState.content.value != null ||
            whatsNewDialog.isVisible ||
            updateDialog.isVisible ||
            launcherDialog.isVisible

    // Anything covering the home page counts as an overlay for the caller.
    val isOverlayShown = isAwayFromLauncher || hasDialogOpen || isSwipeActive.value
    // Keyed on the boolean, so the caller hears about transitions rather than every recomposition.
    LaunchedEffect(isOverlayShown) {
        onOverlayVisibilityChanged(isOverlayShown)
    }

    // The Unit key makes this run once each time the composable enters composition.
    LaunchedEffect(Unit) {
        syncManager.start()
    }

    // Reruns whenever the full app list or the hidden set changes, so page contents follow
    // installs and hides.
    LaunchedEffect(appsState.allApps, hiddenApps.value) {
        pagesManager.syncApps(appsState.allApps, hiddenApps.value)
    }

    // These steps run in order in one coroutine. Apps load and the home view model starts first,
    // then the update check, and the default-launcher check comes last.
    LaunchedEffect(Unit) {
        appListViewModel.loadApps(context)
        homeViewModel.onStart(context, sheetState)
        updateManager.pendingUpdate(context)?.let { update ->
            updateMessage = update.notes
            updateDialog.show(update)
        }
        if (!homeViewModel.isDefaultLauncher(context)) {
            launcherDialog.show(Unit)
        }
    }

    // Keying on whether the sheet is open defers the dialog. If it is pending while the sheet is
    // open, nothing shows, and once the sheet closes the key changes and the dialog is shown.
    LaunchedEffect(whatsNewPending.value, sheetState.content.value != null) {
        if (whatsNewPending.value && sheetState.content.value == null) {
            whatsNewDialog.show(Unit)
        }
    }

    LaunchedEffect(navigateHome) {
        if (navigateHome) {
            // Pops back to the "launcher" destination and keeps it on the stack.
            navController.popBackStack("launcher", inclusive = false)
            onNavigateHomeHandled()
        }
    }

    val appToMove = remember { mutableStateOf<AppInfo?>(null) }
    LaunchedEffect(Unit) {
        // Each emitted request replaces the previous one, and a non-null value opens the picker
        // below.
        homeEvents.moveRequests.collect { appToMove.value = it }
    }
    appToMove.value?.let { app ->
        AppPickerDialog(
            appsState.allApps,
            { target ->
                settingsRepository.moveApp(app, target)
                // Clearing the request closes the picker, just as cancelling does.
                appToMove.value = null
            },
            { appToMove.value = null },
            false,
        )
    }

    var pendingPackages by remember { mutableStateOf(emptyList<String>()) }
    LaunchedEffect(Unit) {
        homeEvents.pendingPackages.collect { pendingPackages = it }
    }
    if (pendingPackages.isNotEmpty()) {
        // Installed apps matching the pending packages, in the requested order.
        val pendingApps = remember(appsState.allApps, pendingPackages) {
            // Packages that are not installed drop out. For example, pending [a, b, c] with only a
            // and c installed gives [a, c].
            val appsByPackage = appsState.allApps.associateBy { it.packageName }
            pendingPackages.mapNotNull { appsByPackage[it] }
        }
        if (pendingApps.isNotEmpty()) {
            // Picking an app adds it through the app manager, and both choosing and cancelling
            // clear the whole pending list.
            AppPickerDialog(
                pendingApps,
                { app ->
                    appManager.addApp(context, app)
                    pendingPackages = emptyList()
                },
                { pendingPackages = emptyList() },
                false,
            )
        } else {
            // When none of the requested packages is installed, the request is dropped rather than
            // showing an empty picker.
            pendingPackages = emptyList()
        }
    }

    var appForOptions by remember { mutableStateOf<AppInfo?>(null) }
    LaunchedEffect(Unit) {
        homeEvents.appOptionsRequests.collect { appForOptions = it }
    }
    appForOptions?.let { app ->
        val appOptionsViewModel: AppOptionsViewModel = hiltViewModel()
        AppOptionsDialog(
            app,
            { label -> appOptionsViewModel.rename(app, label) },
            { icon, tint -> appOptionsViewModel.updateIcon(app, icon, tint) },
            { page ->
                appOptionsViewModel.moveToPage(app, page)
                // Renaming and icon changes leave the dialog open, while moving to a page or
                // hiding closes it.
                appForOptions = null
            },
            {
                appOptionsViewModel.hide(app)
                appForOptions = null
            },
            { appForOptions = null },
        )
    }

    val showOverlay = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Each emitted boolean sets the overlay's visibility directly.
        homeEvents.overlayRequests.collect { showOverlay.value = it }
    }

    LaunchedEffect(pendingNavigation) {
        if (pendingNavigation) {
            // Uses the settings snapshot current at the moment the flag turns true.
            launchHelper.handlePendingNavigation(context, navController, widgetViewModel, settings.value)
            onPendingNavigationHandled()
        }
    }

    DisposableEffect(lifecycleOwner) {
        // Forwards every lifecycle event of the owner to the widget view model.
        val observer = LifecycleEventObserver { _, event ->
            widgetViewModel.onLifecycleEvent(event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose, or when the owner changes, keeps a stale
            // composition from receiving events.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    DisposableEffect(context) {
        // The registration returns its own unregister function, which is kept for onDispose. Any
        // package change triggers a refresh of the app list.
        val unregister = appManager.observePackageChanges(context) {
            appListViewModel.refresh()
        }
        onDispose {
            unregister()
        }
    }

    HomeViewModelEffect(homeViewModel)

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // With a wallpaper set, the home surface stays see-through.
        val backgroundColor = if (wallpaperState.hasWallpaper()) {
            // Without a wallpaper, the theme background is used instead.
            Color.Transparent
        } else {
            MaterialTheme.colorScheme.background
        }
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = backgroundColor,
        ) {
            LauncherNavHost(
                navController,
                context,
                contentEnabled,
                appListViewModel,
                homeViewModel,
                widgetViewModel,
                onHomeAction,
                onDrawerAction,
                currentPage,
                isSwipeActive,
            )
        }

        HomeSheet(sheetState) {
            // When the sheet is dismissed, the version manager receives the update notes, which
            // may be empty.
            versionManager.onSheetDismissed(updateMessage)
        }

        if (whatsNewDialog.isVisible) {
            // Reads this app's own package info, and falls back to "Unknown" when the version name
            // is null.
            val versionName =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
            // Remembered inside the visibility check, so it resets each time the dialog reappears.
            // The dialog stays hidden until the changelog has loaded.
            var changelog by remember { mutableStateOf<String?>(null) }
            LaunchedEffect(Unit) {
                changelog = loadChangelog(context, versionName)
            }
            changelog?.let { text ->
                WhatsNewDialog(
                    versionName,
                    text,
                    {
                        // The version is marked as seen before hiding, so the pending flag can
                        // clear.
                        versionManager.markSeen(versionName)
                        whatsNewDialog.hide()
                    },
                    !sheetState.isOpen(),
                )
            }
        }

        // The dialog needs both stored data and the visible flag, because data can remain after
        // hiding.
        updateDialog.data?.let { update ->
            if (updateDialog.isVisible) {
                // Two of the callbacks only hide the dialog. Starting the update also hides it,
                // while opening the release page leaves it shown.
                UpdateDialog(
                    update,
                    updateMessage,
                    updateDialog::hide,
                    updateDialog::hide,
                    {
                        updateManager.startUpdate(context, update)
                        updateDialog.hide()
                    },
                    { updateManager.openReleasePage(context, update) },
                )
            }
        }

        if (launcherDialog.isVisible) {
            DefaultLauncherDialog(
                launcherDialog::hide,
                {
                    launcherDialog.hide()
                    // NEW_TASK lets the settings screen start even when the context is not an
                    // Activity.
                    context.startActivity(
                        Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                {
                    // Opening accessibility settings leaves the dialog open.
                    context.startActivity(
                        Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                {
                    // Dismissing records the choice through the home view model before hiding.
                    homeViewModel.dismissLauncherPrompt(context)
                    launcherDialog.hide()
                },
            )
        }

        // The floaty grid needs both an active floaty state and Floaty mode in the settings.
        if (floatyState.isActive && settings.value.mode == LauncherMode.Floaty) {
            // Apps already placed on the current page are left out of the floaty list.
            val excludedPackages = pageApps[currentPage.intValue] ?: emptySet()
            val availableApps = remember(appsState.visibleApps, excludedPackages) {
                appsState.visibleApps.filter { it.packageName !in excludedPackages }
            }
            val floatyLimit = settings.value.floatyAppLimit
            // A limit of 0 means no cap. For example, a limit of 3 with 10 available apps shows
            // the first 3.
            val floatyApps = remember(availableApps, floatyLimit) {
                val limit = settings.value.floatyAppLimit
                if (limit != 0) availableApps.take(limit) else availableApps
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
            ) {
                // Drawn over a solid black backdrop, with a 30% black scrim added after it so the
                // scrim sits on top.
                AppGrid(
                    modifier = Modifier.fillMaxSize(),
                    apps = floatyApps,
                    allApps = appsState.allApps,
                    isLoaded = appsState.isReady,
                    pageApps = appsState.allApps,
                    currentPage = currentPage.intValue,
                    isEditing = false,
                    isFloaty = true,
                    onDismiss = {},
                )
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                )
            }
        }
    }

    // Visibility follows showOverlay, and the same state object is handed to OverlayContent.
    FadeOverlay(showOverlay.value, null) {
        OverlayContent(
            settingsRepository,
            overlayController,
            homeEvents,
            appListViewModel,
            appManager,
            onOverlayAction,
            showOverlay,
        )
    }
}
