/*
 * AppsTab draws one launcher page: a grid of apps with a dock, a media control sheet and about a
 * dozen dialogs and menus. The page index mainPageAction is the key for every per-page lookup,
 * such as settings maps, folders, pinned apps and page apps. Grid, dock and gesture callbacks only
 * open a dialog state, sometimes storing a selected item in it. Later in the same composition,
 * each dialog block checks that state and renders while it is open. Scrolling state is shared with
 * the dock, which hides during a scroll, and is passed out through onAppClick.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import animation.animatePressFeedback
import background.BackgroundPicker
import app.display.rememberHasExternalDisplay
import components.rememberItemBounds
import components.rememberOverscrollConnection
import dialogs.AppOptionsDialog
import app.esde.rememberDialogState
import app.launcher.AppsViewModel
import effects.SettingsSideEffects
import gestures.pressGestures
import gestures.tapGestures
import app.ui.compose.AppVisibilityDialog
import grid.AppsGrid
import labels.appDisplayName
import app.providers.LocalAppDisplayPreferenceManager
import locals.LocalBackgroundManager
import app.providers.LocalDockManager
import app.providers.LocalFolderManager
import app.providers.LocalGridSettingsManager
import locals.LocalInteractionSettings
import locals.LocalMediaSourceManager
import locals.LocalPageAppsRepository
import app.locals.LocalPageManager
import locals.LocalPageSettingsManager
import locals.LocalPinnedAppsManager
import locals.LocalTabIconManager
import locals.LocalTabManager
import managers.DisplayPreference
import media.MediaControlSheet
import app.model2.AppInfo
import app.model2.Folder
import pages.PageApp
import popups.AppInfoDialog
import popups.AppSelectionDialog
import popups.AppShortcutsDialog
import popups.AppsTabSettingsDialog
import popups.DockAppPickerDialog
import ui.components.dialog.FolderContentsDialog
import popups.HomeOptionsMenu
import popups.PageAppPickerDialog
import popups.PageLayoutDialog
import scrolling.rememberSwipeDownConnection
import settings.LocalSettingsRepository
import viewmodels.HomeViewModel
import viewmodels.MediaViewModel

/**
 * Parameters are used as they come: onAppClick is never called on a tap but with the pair
 * (isScrolling, isAtTop) whenever either value changes, and showFavoriteIndicator swaps the whole
 * grid for a spinner.
 */
@Composable
fun AppsTab(
    allApps: List<Any>,
    homeApps: List<AppInfo>,
    showFavoriteIndicator: Boolean,
    mainPageAction: Int,
    longPressAction: Int,
    doubleTapAction: Int,
    dockApps: List<Any>,
    pageNames: HomeViewModel,
    prefs: MediaViewModel = hiltViewModel(),
    totalApps: Long,
    appsFilter: androidx.compose.foundation.pager.PagerState,
    onSwipeUp: () -> Unit,
    onNavigateBack: () -> Unit,
    onToggleFavorite: (Any) -> Unit,
    onRenameApp: () -> Unit,
    onDockApp: () -> Unit,
    onInfoApp: () -> Unit,
    onUninstallApp: () -> Unit,
    onHideApp: () -> Unit,
    onReorderApps: (Any) -> Unit,
    onResetOrder: () -> Unit,
    onAppClick: (Boolean, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val gridSettingsManager = LocalGridSettingsManager.current
    val appDisplayPreferenceManager = LocalAppDisplayPreferenceManager.current
    val pageSettingsManager = LocalPageSettingsManager.current
    val folderManager = LocalFolderManager.current
    val dockManager = LocalDockManager.current
    val interactionSettings = LocalInteractionSettings.current
    val settingsRepository = LocalSettingsRepository.current
    val pageAppsRepository = LocalPageAppsRepository.current
    val appsViewModel: AppsViewModel = hiltViewModel()
    // The settings are kept as a State object rather than a delegate, so appSettings.value is read
    // fresh both here and in the settings dialog block, and SettingsSideEffects gets the current
    // snapshot on every recomposition.
    val appSettings = settingsRepository.settings.collectAsStateWithLifecycle()
    SettingsSideEffects(appSettings.value, settingsRepository)
    val consumeBackPress by pageNames.consumeBackPress.collectAsStateWithLifecycle()
    // The empty-list initial value means no folders are drawn until the first emission arrives for
    // this page's "apps" folders.
    val folders by folderManager.getFolders(mainPageAction, "apps").collectAsStateWithLifecycle(emptyList())
    val freePositioningByPage by pageSettingsManager.freePositioning.collectAsStateWithLifecycle()
    // Per-page maps fall back to defaults when the page has no entry. For page 3 with no entries
    // at all, free positioning is off, labels are shown and the layout is not compact.
    val freePositioning = freePositioningByPage[mainPageAction] ?: false
    val showLabelsByPage by pageSettingsManager.showLabels.collectAsStateWithLifecycle()
    val showLabels = showLabelsByPage[mainPageAction] ?: true
    val compactLayoutByPage by pageSettingsManager.compactLayout.collectAsStateWithLifecycle()
    val compactLayout = compactLayoutByPage[mainPageAction] ?: false
    // A page that is missing from the map counts as pull-down allowed, because the check below is
    // != true rather than == false.
    val pullDownDisabledByPage by pageSettingsManager.pullDownDisabled.collectAsStateWithLifecycle()
    // The pull-down gesture needs the global switch and must not be turned off for this page
    val pullDownEnabled = gridSettingsManager.gesturesEnabled.value && pullDownDisabledByPage[mainPageAction] != true
    // Keyed on the page index, so the page's settings are loaded again each time the tab switches
    // to another page.
    LaunchedEffect(mainPageAction) {
        pageSettingsManager.loadPage(mainPageAction)
    }
    val pageApps by pageAppsRepository.observeApps(mainPageAction).collectAsStateWithLifecycle(emptyList())
    val pendingAppAction by appsViewModel.pendingAppAction.collectAsStateWithLifecycle()
    // pendingAppAction is a pair of the app (first) and its position (second). The app is always
    // added to the page, but it is placed only in free-positioning mode, judged by the value
    // captured when the effect started. Clearing comes last, so the action is consumed only after
    // it has been applied; the resulting null key restarts the effect, which then returns at once.
    LaunchedEffect(pendingAppAction) {
        val action = pendingAppAction ?: return@LaunchedEffect
        pageAppsRepository.addApp(mainPageAction, action.first)
        if (freePositioning) {
            pageSettingsManager.placeApp(mainPageAction, action.first, action.second)
        }
        appsViewModel.clearPendingAppAction()
    }
    // With an empty body, an enabled handler swallows back presses while consumeBackPress is true
    // and does nothing with them.
    BackHandler(enabled = consumeBackPress) {}
    val hasExternalDisplay = rememberHasExternalDisplay()
    val appOptionsDialog = rememberDialogState()
    val appInfoDialog = rememberDialogState()
    val appShortcutsDialog = rememberDialogState()
    var selectedPageApp by remember { mutableStateOf<PageApp?>(null) }
    var showPageAppPicker by remember { mutableStateOf(false) }
    // This state is recreated whenever the first page app's package changes. It starts from that
    // app's stored preference, or CURRENT_DISPLAY when the page is empty or no preference comes
    // back, and it stands in for the whole page in the settings dialog.
    var displayPreference by remember(pageApps.firstOrNull()?.packageName) {
        mutableStateOf(
            pageApps.firstOrNull()?.let { appDisplayPreferenceManager.getAppDisplayPreference(it.packageName) }
                ?: DisplayPreference.CURRENT_DISPLAY,
        )
    }
    val folderDialog = rememberDialogState()
    val optionsMenu = rememberDialogState()
    val settingsDialog = rememberDialogState()
    val visibilityDialog = rememberDialogState()
    val pageLayoutDialog = rememberDialogState()
    val appSelectionDialog = rememberDialogState()
    val dockSlotDialog = rememberDialogState()
    val backgroundDialog = rememberDialogState()
    val backgroundManager = LocalBackgroundManager.current
    val itemBounds = rememberItemBounds()
    var gridScrollIndex by remember { mutableIntStateOf(0) }
    val pressAnimationEnabled = interactionSettings.pressAnimationEnabled.value
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = remember { mutableStateOf(false) }
    // The press animation runs only while it is enabled, the content is pressed and the options
    // menu is closed, so scale and padding return to rest as soon as the menu opens; first is the
    // scale, second the padding.
    val pressFeedback = animatePressFeedback(pressAnimationEnabled && isPressed.value && !optionsMenu.isOpen())
    val pressScale = pressFeedback.first
    val pressPadding = pressFeedback.second
    val gridState = rememberLazyGridState()
    val isScrolling = remember { mutableStateOf(false) }
    val pinnedAppsManager = LocalPinnedAppsManager.current
    // derivedStateOf turns two changing scroll values into one boolean, so readers recompose only
    // when the grid reaches or leaves the exact top (index 0, offset 0).
    val isAtTop = remember {
        derivedStateOf { gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0 }
    }
    // The swipe-down connection fires onResetOrder and is attached only when pullDownEnabled, see
    // the inner Box modifier.
    val swipeDownConnection = rememberSwipeDownConnection(gridState, onResetOrder)
    var showMediaSheet by remember { mutableStateOf(false) }
    var showMediaSources by remember { mutableStateOf(false) }
    // Runs on first composition and on every change of doubleTapAction, each time closing the
    // media sheet.
    LaunchedEffect(doubleTapAction) {
        showMediaSheet = false
    }
    // Overscroll past the grid opens the media sheet; the gesture switch is read when the callback
    // fires, not when it is created.
    val overscrollConnection = rememberOverscrollConnection(gridState) {
        if (gridSettingsManager.gesturesEnabled.value) {
            showMediaSheet = true
        }
    }
    val playbackState by prefs.playbackState.collectAsStateWithLifecycle()
    val progress by prefs.progress.collectAsStateWithLifecycle()
    val position by prefs.position.collectAsStateWithLifecycle()
    val duration by prefs.duration.collectAsStateWithLifecycle()
    val mediaSourceManager = LocalMediaSourceManager.current
    val mediaSources by mediaSourceManager.sources.collectAsStateWithLifecycle()
    // Keyed on both values, so onAppClick fires once at start and again on each change of either
    // one.
    LaunchedEffect(isScrolling.value, isAtTop.value) {
        onAppClick(isScrolling.value, isAtTop.value)
    }
    // Mirrors the grid's scroll-in-progress flag into isScrolling, which hides the dock and feeds
    // onAppClick above.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.isScrollInProgress }.collect { isScrolling.value = it }
    }

    // The grid's and dock's callbacks put an app into this dialog state; the dialog appears only
    // when an app is stored and the state is open.
    val optionsApp = (appOptionsDialog.selectedItem as AppInfo?)
    if (optionsApp != null) {
        if (appOptionsDialog.isOpen()) {
            // A stored position exists only in free-positioning mode; without one the icon size
            // offered in the dialog is 64f.
            val appPosition = if (freePositioning) {
                pageSettingsManager.getAppPosition(mainPageAction, optionsApp.packageName)
            } else {
                null
            }
            val iconSize = appPosition?.iconSize ?: 64f
            val pinnedManager = LocalPinnedAppsManager.current
            val pinnedAppsByPage by pinnedManager.pinnedApps.collectAsStateWithLifecycle()
            // Keyed on the whole pinned-apps map, so a pin change on any page recomputes this,
            // though only the current page's list is checked.
            val isPinned = remember(optionsApp, mainPageAction, pinnedAppsByPage) {
                pinnedManager.getPinnedApps(mainPageAction).contains(optionsApp.packageName)
            }
            val isInDock = dockManager.isInDock(optionsApp.packageName)
            val appName = appDisplayName(optionsApp)
            val appDisplayPreference = appDisplayPreferenceManager.getAppDisplayPreference(optionsApp.packageName)
            // The app is passed only in free-positioning mode, and the icon-size callback also
            // does nothing outside it. The pin toggle acts on the isPinned value from this
            // composition, and the info and shortcuts actions close this dialog before opening
            // their own.
            AppOptionsDialog(
                appName,
                appDisplayPreference,
                if (freePositioning) optionsApp else null,
                isInDock,
                iconSize,
                appOptionsDialog::close,
                { appDisplayPreferenceManager.openAppSettings(context, optionsApp.packageName) },
                { appDisplayPreferenceManager.setAppDisplayPreference(optionsApp.packageName, it) },
                { size ->
                    if (freePositioning) {
                        pageSettingsManager.setIconSize(mainPageAction, optionsApp.packageName, size)
                    }
                },
                {
                    if (isPinned) {
                        pinnedManager.unpin(mainPageAction, optionsApp.packageName)
                    } else {
                        pinnedManager.pin(mainPageAction, optionsApp.packageName)
                    }
                },
                {
                    appOptionsDialog.close()
                    appInfoDialog.open(optionsApp)
                },
                {
                    appOptionsDialog.close()
                    appShortcutsDialog.open(optionsApp)
                },
                { dockManager.toggleApp(optionsApp.packageName) },
            )
        }
    }

    // Reads the app handed over by the options dialog's info action and shows its display name.
    val infoApp = (appInfoDialog.selectedItem as AppInfo?)
    if (infoApp != null) {
        if (appInfoDialog.isOpen()) {
            val packageName = infoApp.packageName
            val appName = appDisplayName(infoApp)
            AppInfoDialog(packageName, appName, appInfoDialog::close)
        }
    }

    // Unlike the info dialog, this passes the app's raw label rather than appDisplayName.
    val shortcutsApp = (appShortcutsDialog.selectedItem as AppInfo?)
    if (shortcutsApp != null) {
        if (appShortcutsDialog.isOpen()) {
            AppShortcutsDialog(shortcutsApp.packageName, shortcutsApp.label, appShortcutsDialog::close)
        }
    }

    // The page and tab flows are collected only while this dialog is open, since the calls sit
    // inside the branch.
    if (pageLayoutDialog.isOpen()) {
        val pageManager = LocalPageManager.current
        val selectedPage by pageManager.selectedPage.collectAsStateWithLifecycle()
        val tabIconManager = LocalTabIconManager.current
        val tabManager = LocalTabManager.current
        val tabs by tabManager.tabs.collectAsStateWithLifecycle()
        PageLayoutDialog(
            selectedPage,
            longPressAction,
            null,
            { pageManager.selectPage(it) },
            pageLayoutDialog::close,
            { onToggleFavorite(it) },
            { tabManager.updateTabIcon(it, tabIconManager) },
            tabs,
            onRenameApp,
            { index, name, icon ->
                tabManager.updateTab(index, name, icon)
                pinnedAppsManager.onTabUpdated(index)
                pageManager.onTabUpdated(index)
            },
        )
    }

    // The options menu opens from the content's gesture handler. Most entries just open another
    // dialog state with Unit, and the rest call the tab's own callbacks.
    if (optionsMenu.isOpen()) {
        HomeOptionsMenu(
            optionsMenu::close,
            { pageNames.openWidgetPicker() },
            { pageLayoutDialog.open(Unit) },
            { settingsDialog.open(Unit) },
            onSwipeUp,
            onNavigateBack,
            { appSelectionDialog.open(Unit) },
            onDockApp,
            { backgroundDialog.open(Unit) },
            onInfoApp,
            onUninstallApp,
            onHideApp,
        )
    }

    // Always composed: the picker reads backgroundDialog itself, and the background manager
    // reloads through the third callback.
    BackgroundPicker(backgroundDialog, {}, { backgroundManager.reload() })

    // On confirm, the view model is told this page's apps changed, and then onUninstallApp is
    // invoked.
    if (appSelectionDialog.isOpen()) {
        AppSelectionDialog(
            allApps,
            appSelectionDialog::close,
            mainPageAction,
            dockApps,
            onConfirm = {
                appsViewModel.onAppsChanged(mainPageAction)
                onUninstallApp()
            },
        )
    }

    // Display-preference controls get a value and a callback only with an external display and a
    // non-empty page; otherwise both are null. Choosing a preference for a page of 3 apps updates
    // the local state, so the dialog shows the new value at once, and writes it for all 3 apps.
    // The label and free-positioning toggles pass the negation of the value read in this
    // composition.
    if (settingsDialog.isOpen()) {
        val quickOptionEnabled = appSettings.value.quickOptionEnabled
        val pageDisplayPreference = if (hasExternalDisplay && pageApps.isNotEmpty()) displayPreference else null
        val onPageDisplayPreferenceChange: ((DisplayPreference) -> Unit)? =
            if (hasExternalDisplay && pageApps.isNotEmpty()) {
                { preference ->
                    displayPreference = preference
                    pageApps.forEach { appDisplayPreferenceManager.setAppDisplayPreference(it.packageName, preference) }
                }
            } else {
                null
            }
        AppsTabSettingsDialog(
            settingsDialog::close,
            { visibilityDialog.open(Unit) },
            freePositioning,
            { pageSettingsManager.setFreePositioning(mainPageAction, !freePositioning) },
            { pageSettingsManager.resetPositions(mainPageAction) },
            showLabels,
            { pageSettingsManager.setShowLabels(mainPageAction, !showLabels) },
            quickOptionEnabled = quickOptionEnabled,
            onToggleQuickOption = { settingsRepository.toggleQuickOption() },
            onResetLayout = {
                appsViewModel.resetLayout(mainPageAction)
                onUninstallApp()
            },
            displayPreference = pageDisplayPreference,
            onDisplayPreferenceChange = onPageDisplayPreferenceChange,
        )
    }

    // Picking an entry stores it and closes the picker; the info dialog below then shows it until
    // dismissed, which clears the selection.
    if (showPageAppPicker) {
        PageAppPickerDialog(
            pageApps,
            {
                selectedPageApp = it
                showPageAppPicker = false
            },
            { showPageAppPicker = false },
        )
    }

    val pageApp = selectedPageApp
    if (pageApp != null) {
        AppInfoDialog(pageApp.packageName, pageApp.label, { selectedPageApp = null })
    }

    // Opened from the settings dialog's first extra action.
    if (visibilityDialog.isOpen()) {
        AppVisibilityDialog(homeApps, visibilityDialog::close, mainPageAction)
    }

    // The overscroll connection sits on the outer Box so it sees nested scroll from everything
    // inside, including the media sheet's siblings. The inner Box adds swipe-down only when
    // allowed.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(overscrollConnection)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (pullDownEnabled) Modifier.nestedScroll(swipeDownConnection) else Modifier)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(pressPadding)
                .scale(pressScale)
                .then(
                    if (pressAnimationEnabled) {
                        Modifier.pressGestures(
                            arrayOf(freePositioning, showLabels),
                            interactionSource,
                            isPressed,
                            { pageNames.dismissOverlays() },
                            { optionsMenu.open(Unit) },
                        )
                    } else {
                        Modifier.tapGestures({ pageNames.dismissOverlays() }, { optionsMenu.open(Unit) })
                    },
                ),
        ) {
            // While the indicator flag is set the grid is replaced by a centered spinner, but the
            // dock below is still composed.
            if (showFavoriteIndicator) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // Page apps get their own launch and add callbacks, separate from the grid's
                // general launch through the display-preference manager. The grid gets
                // !compactLayout, folders open through the folder dialog state, and long-press
                // style app options go through appOptionsDialog.
                AppsGrid(
                    allApps,
                    null,
                    gridSettingsManager.columns.intValue,
                    itemBounds,
                    { gridScrollIndex = it },
                    { app -> appDisplayPreferenceManager.launchApp(context, app, hasExternalDisplay) },
                    { app -> appOptionsDialog.open(app) },
                    { app -> appDisplayPreferenceManager.launchOnOtherDisplay(context, app) },
                    onSwipeUp,
                    pageNames,
                    longPressAction,
                    appsFilter,
                    { settingsDialog.open(Unit) },
                    onNavigateBack,
                    freePositioning,
                    pageSettingsManager,
                    onToggleFavorite,
                    showLabels,
                    mainPageAction,
                    totalApps,
                    homeApps,
                    onRenameApp,
                    folders,
                    folderDialog::open,
                    gridState,
                    !compactLayout,
                    pageApps,
                    { app -> appsViewModel.launchApp(context, app, hasExternalDisplay, appDisplayPreferenceManager) },
                    { app -> pageAppsRepository.addApp(mainPageAction, app, pageSettingsManager) },
                )
            }
            // The dock shows only when it is enabled globally, visible on this page and the grid
            // is not scrolling. It slides in and out by its own full height.
            val dockEnabled by dockManager.dockEnabled.collectAsStateWithLifecycle()
            val dockVisibleOnPage = dockManager.isDockVisible(mainPageAction)
            AnimatedVisibility(
                visible = dockEnabled && dockVisibleOnPage && !isScrolling.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                // The dock shares appOptionsDialog and dockSlotDialog with this screen, so its
                // items open the same options dialog and the slot picker rendered further down.
                AppDock(
                    homeApps,
                    hasExternalDisplay,
                    appDisplayPreferenceManager,
                    context,
                    appOptionsDialog,
                    dockSlotDialog,
                    dockManager,
                    onReorderApps,
                )
            }
        }
        // Sheet visibility is showMediaSheet. Playback actions go to prefs, one action closes the
        // sheet and then calls onSwipeUp, and another closes it and opens the media source list
        // instead.
        MediaControlSheet(
            progress,
            duration,
            showMediaSheet,
            position,
            playbackState,
            null,
            mediaSources,
            { prefs.previous() },
            { prefs.playPause() },
            { prefs.next() },
            { prefs.seekTo(it) },
            { prefs.setVolume(it) },
            { showMediaSheet = false },
            {
                showMediaSheet = false
                onSwipeUp()
            },
            {},
            {},
            {
                showMediaSheet = false
                showMediaSources = true
            },
            mediaSourceManager.selectedIndex.intValue,
            { mediaSourceManager.select(it) },
        )
        // Enter uses a 300 ms slide and fade; on exit the 200 ms fade ends before the 250 ms
        // slide.
        AnimatedVisibility(
            visible = showMediaSources,
            enter = slideInVertically(animationSpec = tween(300), initialOffsetY = { it }) +
                fadeIn(animationSpec = tween(300)),
            exit = slideOutVertically(animationSpec = tween(250), targetOffsetY = { it }) +
                fadeOut(animationSpec = tween(200)),
        ) {
            MediaSourceList(mediaSources, { showMediaSources = false })
        }
    }

    // The stored item is a dock slot index. The picker offers only home apps not already in the
    // dock, and choosing one fills that slot and closes the picker.
    val dockSlot = (dockSlotDialog.selectedItem as Int?)
    if (dockSlot != null) {
        if (dockSlotDialog.isOpen()) {
            val availableApps = homeApps.filter { !dockManager.isInDock(it.packageName) }
            DockAppPickerDialog(
                availableApps,
                { app ->
                    dockManager.setDockApp(dockSlot, app.packageName)
                    dockSlotDialog.close()
                },
                dockSlotDialog::close,
            )
        }
    }

    val folder = (folderDialog.selectedItem as Folder?)
    if (folder != null) {
        if (folderDialog.isOpen()) {
            // Folder apps follow homeApps order, not the folder's own list, and any stored package
            // missing from homeApps is left out.
            val folderApps = homeApps.filter { folder.appPackageNames.contains(it.packageName) }
            FolderContentsDialog(
                folder.name,
                folderApps,
                folder.id,
                mainPageAction,
                homeApps,
                color = folder.color,
                iconPath = folder.iconPath,
                onDismiss = folderDialog::close,
            )
        }
    }
}
