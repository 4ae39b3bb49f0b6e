/*
 * Builds the root screen: it pulls ViewModels and composition locals together, hosts the
 * navigation graph inside a full-size Surface, and layers the what's-new, update and
 * notification-access dialogs and a screensaver view on top. Caller flags such as homeRequested
 * and openSettingsRequested are turned into navigation through keyed LaunchedEffects, and each one
 * calls back so the caller can react. Three handle states decide which dialog renders. Their
 * visibility is combined with the current route and the mute flag into one overlay flag that is
 * reported through onAction. A startup effect loads data and queues dialogs, while disposable
 * effects pair each observer and receiver registration with its removal.
 */
package app.core

import android.content.Intent
import android.net.Uri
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
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.screens.AppsModalContent
import app.ui.components.UpdateDialog
import dialogs.WhatsNewDialog
import dialogs.loadChangelog
import ui.components.dialog.NotificationAccessDialog
import app.prefs.ScreensaverBehavior
import app.core2.CompositionLocals
import app.viewmodel.ContentState
import theme.BackgroundType
import theme.LocalActionConsumer
import app.locals.LocalConfettiState
import app.locals.LocalKeyboardSettings
import theme.LocalSettingsKey
import app.locals.SettingsRepositoryKey
import app.locals.WallpaperLocal
import util.rememberHandleState
import app.home.AppsSortOrder
import app.home.ContentConfig
import app.home.WidgetViewModel

@Composable
fun MainContent(
    isActive: Boolean,
    homeRequested: Boolean,
    onDismissMain: () -> Unit,
    openSettingsRequested: Boolean,
    onOpenSettings: () -> Unit,
    onAction: (Boolean) -> Unit,
    onSelect: (Int) -> Unit,
    onContentAction: (String) -> Unit,
    onContentResult: (String) -> Unit,
) {
    val androidContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = rememberNavController()
    val contentConfigViewModel: ContentConfig = hiltViewModel()
    val widgetStateViewModel: WidgetViewModel = hiltViewModel()
    val sortingViewModel: AppsSortOrder = hiltViewModel()
    val pickerStateViewModel: ContentState = hiltViewModel()
    val backgroundMediaPicker = LocalKeyboardSettings.current
    val settingsStore = LocalConfettiState.current
    val updateChecker = LocalSettingsKey.current
    val audioPlayer = WallpaperLocal.current
    val prefsStore = CompositionLocals.current
    val actionConsumer = LocalActionConsumer.current
    val hiddenAppsPrefs = SettingsRepositoryKey.current
    val uiState by contentConfigViewModel.uiState.collectAsStateWithLifecycle()
    val settings by prefsStore.settings.collectAsStateWithLifecycle()
    val hiddenAppsByPage by hiddenAppsPrefs.hiddenApps.collectAsStateWithLifecycle()
    val screensaver by pickerStateViewModel.screensaver
    val showWhatsNew by settingsStore.showWhatsNew.collectAsStateWithLifecycle()
    val navigationBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navigationBackStackEntry?.destination?.route
    var currentAppsTabIndex by remember { mutableIntStateOf(0) }
    var isAppsPageMediaMuted by remember { mutableStateOf(false) }

    // A null route, before the graph has a destination, counts as no overlay, so only a real
    // non-"launcher" route sets this.
    val showLauncherScreenOverlay = currentRoute != null && currentRoute != "launcher"

    LaunchedEffect(showLauncherScreenOverlay) {
        // Pauses the picker state while another route covers the "launcher" route, and resumes it
        // when the route returns.
        pickerStateViewModel.setPaused(showLauncherScreenOverlay)
    }
    LaunchedEffect(currentAppsTabIndex) {
        // Also fires on first composition with index 0, so the caller always hears the starting
        // tab.
        onSelect(currentAppsTabIndex)
    }

    val handles = rememberHandleState()
    val appsHandle = rememberHandleState()
    val confirmHandle = rememberHandleState()
    var appsSearchQueryText by remember { mutableStateOf("") }

    val isAnySheetVisible = appsHandle.isVisible() || handles.isVisible() || confirmHandle.isVisible()
    // Muted apps-page media counts as covering the screen, alongside any open dialog or
    // non-"launcher" route.
    val overlayVisible = showLauncherScreenOverlay || isAnySheetVisible || isAppsPageMediaMuted

    // Reports whether anything is covering the launcher screen
    LaunchedEffect(overlayVisible) {
        onAction(overlayVisible)
    }
    LaunchedEffect(Unit) {
        audioPlayer.prepare()
    }
    // These steps run in order, once each time MainContent enters composition; later steps start
    // only after earlier suspending calls return.
    LaunchedEffect(Unit) {
        contentConfigViewModel.loadApps(androidContext)
        widgetStateViewModel.loadWidgets(androidContext)
        settingsStore.refresh()
        // The release notes are stored before handles.show, so the text is already set when the
        // update dialog first reads it; a null result shows nothing.
        updateChecker.checkForUpdate(androidContext)?.let { update ->
            appsSearchQueryText = update.releaseNotes
            handles.show(update)
        }
        // If this app's package is not among the enabled notification listeners, the access dialog
        // is queued.
        if (!NotificationManagerCompat.getEnabledListenerPackages(androidContext).contains(androidContext.packageName)) {
            confirmHandle.show()
        }
    }
    LaunchedEffect(showWhatsNew) {
        if (showWhatsNew) appsHandle.show()
    }
    // Keyed on the flag value, so a flag left true does not navigate again; the caller must reset
    // it to false before another request can fire.
    LaunchedEffect(openSettingsRequested) {
        if (openSettingsRequested) {
            navController.navigate("settings")
            onOpenSettings()
        }
    }
    LaunchedEffect(homeRequested) {
        if (homeRequested) {
            // Pops back to the "launcher" entry and keeps it, so every route stacked above it is
            // removed.
            navController.popBackStack("launcher", inclusive = false)
            sortingViewModel.resetSearch()
            actionConsumer.consumeHomeAction(androidContext, settings)
            onDismissMain()
        }
    }
    // Refreshes the sort state on every ON_RESUME; the observer is removed on dispose so a
    // replaced lifecycle owner keeps no stale observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) sortingViewModel.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    DisposableEffect(androidContext) {
        // Registration and unregistration are paired per context, so a new context unregisters the
        // old receiver before registering again.
        val receiver = contentConfigViewModel.registerPackageReceiver(androidContext)
        onDispose { androidContext.unregisterReceiver(receiver) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Transparent and ES-DE backgrounds let the wallpaper show through
        val containerColor =
            if (backgroundMediaPicker.currentTheme().backgroundType != BackgroundType.TRANSPARENT &&
                backgroundMediaPicker.currentTheme().backgroundType != BackgroundType.ESDE
            ) {
                MaterialTheme.colorScheme.background
            } else {
                Color.Transparent
            }
        Surface(modifier = Modifier.fillMaxSize(), color = containerColor) {
            MainNavHost(
                navController = navController,
                context = androidContext,
                isActive = isActive,
                contentConfigViewModel = contentConfigViewModel,
                widgetStateViewModel = widgetStateViewModel,
                sortingViewModel = sortingViewModel,
                onContentAction = onContentAction,
                onContentResult = onContentResult,
                onPageSelected = { currentAppsTabIndex = it },
                onMuteChanged = { isAppsPageMediaMuted = it },
            )
        }

        if (appsHandle.isVisible()) {
            // A null versionName falls back to "Unknown", and that label is passed on to
            // loadChangelog and markWhatsNewSeen.
            val versionName =
                androidContext.packageManager.getPackageInfo(androidContext.packageName, 0).versionName ?: "Unknown"
            var changelog by remember { mutableStateOf<String?>(null) }
            // Runs each time this branch enters composition; nothing renders while changelog is
            // null, so a null result leaves appsHandle visible with no dialog.
            LaunchedEffect(Unit) {
                changelog = loadChangelog(androidContext, versionName)
            }
            changelog?.let { text ->
                WhatsNewDialog(versionName, text) {
                    // The version is recorded as seen before the dialog is hidden.
                    settingsStore.markWhatsNewSeen(versionName)
                    appsHandle.dismiss()
                }
            }
        }

        // The update dialog needs both stored data and a visible handle; dismissing hides it even
        // if data is still set.
        val update = handles.data.value
        if (update != null) {
            if (handles.isVisible()) {
                // The first two callbacks only dismiss, the third starts the update and the fourth
                // skips this version, and each action dismisses only after its call returns.
                UpdateDialog(
                    update,
                    appsSearchQueryText,
                    handles::dismiss,
                    handles::dismiss,
                    {
                        updateChecker.startUpdate(androidContext, update)
                        handles.dismiss()
                    },
                    {
                        updateChecker.skipVersion(androidContext, update)
                        handles.dismiss()
                    },
                )
            }
        }

        if (confirmHandle.isVisible()) {
            // The callbacks are, in order: dismiss; dismiss then open listener settings; open app
            // details while keeping the dialog; open listener settings then dismiss.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            NotificationAccessDialog(
                confirmHandle::dismiss,
                {
                    confirmHandle.dismiss()
                    androidContext.startActivity(
                        Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                {
                    androidContext.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", androidContext.packageName, null)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                {
                    androidContext.startActivity(
                        Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    confirmHandle.dismiss()
                },
            )
        }

        // The screensaver view appears only while the screensaver is active and the Floaty
        // behavior is chosen.
        if (screensaver.isActive && settings.screensaverBehavior == ScreensaverBehavior.Floaty) {
            // Hidden apps are kept per page; a tab with no entry hides nothing.
            val hiddenApps = hiddenAppsByPage[currentAppsTabIndex] ?: emptySet()
            val visibleApps = remember(uiState.apps, hiddenApps) {
                uiState.apps.filter { !hiddenApps.contains(it.packageName) }
            }
            // A count of 0 means no limit. With 12 visible apps, a count of 5 keeps the first 5,
            // and a count of 20 keeps all 12 because take stops at the list size.
            val floatyApps = remember(visibleApps, settings.floatyAppCount) {
                val count = settings.floatyAppCount
                if (count != 0) visibleApps.take(count) else visibleApps
            }
            // The opaque black base hides the screen behind it, and the later Box draws a 30%
            // black scrim over the grid because Box children stack in order.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                // This is a display-only grid: labels are off, it is read-only and dismiss does
                // nothing, so it does not react to input.
                AppsModalContent(
                    modifier = Modifier.fillMaxSize(),
                    apps = floatyApps,
                    items = uiState.gridItems,
                    isLoading = uiState.isLoading,
                    shortcuts = uiState.gridItems,
                    pageIndex = currentAppsTabIndex,
                    showLabels = false,
                    readOnly = true,
                    onDismiss = {},
                )
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
            }
        }
    }
}
