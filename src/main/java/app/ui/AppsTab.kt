/*
 * Builds the home-screen apps page for one pager index. It reads per-page settings, layout items,
 * widgets and view-model flows from composition locals and two view models, then stacks the page
 * content, an animated dock, a quick panel and a quick-actions sheet inside one outer Box. The
 * page content is a grid, or a spinner while loading. Each dialog has a dialog-state holder.
 * Gestures and grid or dock callbacks call open, sometimes with an item, and a matching block
 * reads selectedItem and isOpen to decide whether to compose that dialog. A few remembered flags
 * hold the rest of the local UI state: panel, panel extras, widget picker and selected widget.
 */
@file:JvmName("AppsTabContent")

package app.ui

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.animation.animateEditModeTransform
import app.apps.AppsViewModel
import app.components.AppOptionsDialog
import app.components.AppsBackHandler
import app.components.LocalThemeManager
import app.dialogs.AppDetailsDialog
import app.dialogs.AppInfoDialog
import app.dialogs.DockAppPickerDialog
import app.dialogs.FolderDialog
import app.dialogs.GridSettingsDialog
import app.dialogs.HomeMenuDialog
import app.dialogs.PageAppsDialog
import app.dialogs.PageOptionsDialog
import app.dialogs.WidgetPickerDialog
import app.dialogs.rememberMessageHost
import app.display.rememberHasExternalDisplay
import app.focus.rememberItemFocusRequesters
import app.gestures.rememberSwipeDownConnection
import app.grid.AppPickerDialog
import app.grid.AppsGrid
import app.labels.rememberAppLabel
import app.locals.LocalAppearanceSettings
import app.locals.LocalDisplayPreferences
import app.providers.LocalDockManager
import app.locals.LocalEditModeState
import app.locals.LocalFavoritesManager
import app.locals.LocalIconSettings
import app.locals.LocalPageActions
import app.locals.LocalPageLayouts
import app.locals.LocalPageManager
import app.locals.LocalPageRepository
import app.locals.LocalPageSettings
import app.locals.LocalPromptHandler
import app.locals.LocalQuickActions
import app.locals.LocalWidgetRepository
import app.model2.AppInfo
import app.panel.QuickPanel
import app.scroll.rememberOverscrollConnection
import app.launcher4.DisplayTarget
import app.state.ActionPromptDialog
import app.state.editModeGestures
import app.state.homeGestures
import app.esde.rememberDialogState
import app.theme.ApplyThemeEffect
import app.viewmodel.AppsTabViewModel
import app.viewmodel.ScreenController
import widget.model.WidgetInfo
import kotlinx.coroutines.launch

@Composable
fun AppsTab(
        items: List<AppInfo>,
        apps: List<AppInfo>,
        isLoading: Boolean,
        pageIndex: Int,
        columns: Int,
        panelResetKey: Int,
        pageNames: List<String>,
        screenController: ScreenController,
        viewModel: AppsTabViewModel?,
        animationKey: Long,
        pagerState: PagerState,
        onOpenSettings: () -> Unit,
        onOpenWallpaper: () -> Unit,
        onColumnsChange: (Int) -> Unit,
        onAddPage: () -> Unit,
        onOpenWidgets: () -> Unit,
        onOpenThemes: () -> Unit,
        onAppsChanged: () -> Unit,
        onOpenAbout: () -> Unit,
        onDockAppSelected: (AppInfo) -> Unit,
        onSwipeDown: () -> Unit,
        onScrollStateChange: (Boolean, Boolean) -> Unit,
        onOpenSearch: () -> Unit,
) {
    // When the caller passes null, the Hilt-provided instance is used. Either way, this local name
    // shadows the parameter for the rest of the function, so every later viewModel reference means
    // the resolved instance.
    val viewModel = viewModel ?: hiltViewModel<AppsTabViewModel>()
    val context = LocalContext.current
    val appearanceSettings = LocalAppearanceSettings.current
    val displayPreferences = LocalDisplayPreferences.current
    val pageSettings = LocalPageSettings.current
    val pageLayouts = LocalPageLayouts.current
    val dockManager = LocalDockManager.current
    val editModeState = LocalEditModeState.current
    val themeManager = LocalThemeManager.current
    val widgetRepository = LocalWidgetRepository.current
    // A second view model handles launching, pending moves, widget opening and page refreshes.
    // Unlike the one above, it is always obtained through Hilt.
    val appsViewModel: AppsViewModel = hiltViewModel()
    val themeState by themeManager.themeState.collectAsStateWithLifecycle()
    val messageHost = rememberMessageHost()
    ApplyThemeEffect(themeState, themeManager)
    val isActive by screenController.isActive.collectAsStateWithLifecycle()
    // Layout entries are looked up by page index plus the "apps" key. Until the flow emits, the
    // grid composes with an empty list.
    val layoutItems by pageLayouts.itemsForPage(pageIndex, "apps").collectAsStateWithLifecycle(emptyList())

    val freeformByPage by pageSettings.freeformPages.collectAsStateWithLifecycle()
    // A page index missing from these maps gets defaults: grid mode (not freeform), labels shown,
    // layout unlocked. For example, page 3 with no entry in any map shows an editable, labelled,
    // non-freeform grid.
    val isFreeformMode = freeformByPage[pageIndex] ?: false
    val labelsByPage by pageSettings.labelPages.collectAsStateWithLifecycle()
    val showAppLabels = labelsByPage[pageIndex] ?: true
    val lockedByPage by pageSettings.lockedPages.collectAsStateWithLifecycle()
    val isLayoutLocked = lockedByPage[pageIndex] ?: false
    val swipeDisabledByPage by pageSettings.swipeDisabledPages.collectAsStateWithLifecycle()
    // The swipe-down connection only applies while the gesture is on and this page does not opt out.
    val useSwipeConnection =
            appearanceSettings.swipeGestureEnabled.value && swipeDisabledByPage[pageIndex] != true

    // Keyed on pageIndex, so page settings load once per index change rather than on every
    // recomposition.
    LaunchedEffect(pageIndex) {
        pageSettings.loadPage(pageIndex)
    }

    // Like the layout items, widgets start as an empty list until the repository flow emits for
    // this page.
    val pageWidgets by widgetRepository.widgetsForPage(pageIndex).collectAsStateWithLifecycle(emptyList())
    val pendingMove by appsViewModel.pendingMove.collectAsStateWithLifecycle()

    // Restarts each time pendingMove changes. pageIndex and isFreeformMode are captured when it
    // starts, so a change to either one alone does not rerun the handler.
    LaunchedEffect(pendingMove) {
        appsViewModel.handlePendingMove(pendingMove, pageIndex, widgetRepository, pageSettings, isFreeformMode)
    }

    // The handler gets an empty action, so a back press it handles here does nothing further.
    AppsBackHandler(isActive) {}

    val hasExternalDisplay = rememberHasExternalDisplay()
    val appOptionsDialog = rememberDialogState()
    val appDetailsDialog = rememberDialogState()
    val appInfoDialog = rememberDialogState()
    var selectedWidget by remember { mutableStateOf<WidgetInfo?>(null) }
    var showWidgetPicker by remember { mutableStateOf(false) }
    // Re-created whenever the first widget's package changes. It starts from that widget's stored
    // display target, or CURRENT_DISPLAY when the page has no widgets or displayFor returns null.
    var widgetDisplay by remember(pageWidgets.firstOrNull()?.packageName) {
        val firstWidget = pageWidgets.firstOrNull()
        mutableStateOf(
                firstWidget?.let { displayPreferences.displayFor(it.packageName) }
                        ?: DisplayTarget.CURRENT_DISPLAY
        )
    }
    val folderDialog = rememberDialogState()
    val homeMenuDialog = rememberDialogState()
    val pageOptionsDialog = rememberDialogState()
    val appPickerDialog = rememberDialogState()
    val gridSettingsDialog = rememberDialogState()
    val pageAppsDialog = rememberDialogState()
    val dockSlotDialog = rememberDialogState()
    val actionPromptDialog = rememberDialogState()
    val promptHandler = LocalPromptHandler.current
    val focusRequesters = rememberItemFocusRequesters()
    // The grid writes this focused index and the dock receives the same holder, so focus position
    // is shared between them.
    val focusedIndex = remember { mutableIntStateOf(0) }
    // Handed to the dock, and requested by the grid's last callback, so focus can be moved back to
    // the grid.
    val gridFocusRequester = remember { FocusRequester() }
    val isEditing = editModeState.isEditing()
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = remember { mutableStateOf(false) }
    // The transform flag is true only while editing, pressed and with the home menu closed.
    // Opening the home menu during a press therefore drops the press effect.
    val (offsetY, scale) =
            animateEditModeTransform(isEditing && isPressed.value && !homeMenuDialog.isOpen())
    val gridState = rememberLazyGridState()
    var isScrolling by remember { mutableStateOf(false) }
    val favoritesManager = LocalFavoritesManager.current
    // derivedStateOf makes readers react only when this boolean flips, not on every scroll pixel.
    // Index 0 with offset 0 is at top; index 0 with offset 12 is not.
    val isAtTop by remember {
        derivedStateOf {
            gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
        }
    }
    val swipeConnection = rememberSwipeDownConnection(gridState, onSwipeDown)
    var showPanel by remember { mutableStateOf(false) }
    var showPanelExtras by remember { mutableStateOf(false) }

    // Each new panelResetKey closes the quick panel. On first composition this only reasserts the
    // default false.
    LaunchedEffect(panelResetKey) {
        showPanel = false
    }

    // The panel setting is checked each time the connection fires the callback, so turning the
    // gesture off takes effect without rebuilding the connection.
    val overscrollConnection = rememberOverscrollConnection(gridState) {
        if (appearanceSettings.isPanelGestureEnabled()) showPanel = true
    }
    val deviceStatus by viewModel.deviceStatus.collectAsStateWithLifecycle()
    val brightness by viewModel.brightness.collectAsStateWithLifecycle()
    val usedStorage by viewModel.usedStorage.collectAsStateWithLifecycle()
    val totalStorage by viewModel.totalStorage.collectAsStateWithLifecycle()
    val quickActionsManager = LocalQuickActions.current
    val quickActions by quickActionsManager.actions.collectAsStateWithLifecycle()

    // Reports both values together whenever either one changes, and once on first composition.
    LaunchedEffect(isScrolling, isAtTop) {
        onScrollStateChange(isScrolling, isAtTop)
    }

    // snapshotFlow turns the grid's scroll-in-progress state into a flow. The collected flag hides
    // the dock below and feeds the report above.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.isScrollInProgress }.collect { isScrolling = it }
    }

    (appOptionsDialog.selectedItem as AppInfo?)?.let { app ->
        if (appOptionsDialog.isOpen()) {
            // Defaults to 64f. Only in freeform mode can a stored per-app entry replace it.
            // Outside freeform, the dialog gets null instead of the app and the size callback
            // ignores changes.
            var iconSize = 64f
            if (isFreeformMode) {
                val sizeEntry = pageSettings.iconSizeFor(pageIndex, app.packageName)
                if (sizeEntry != null) {
                    iconSize = sizeEntry.size
                }
            }
            // Read again inside this block, separate from favoritesManager above, together with
            // its page map.
            val favorites = LocalFavoritesManager.current
            val favoritesByPage by favorites.favoritePages.collectAsStateWithLifecycle()
            // favoritesByPage is part of the key, so the membership check reruns when the
            // favourites flow emits, not only when the app or page changes.
            val isFavorite = remember(app, pageIndex, favoritesByPage) {
                favorites.favoritesFor(pageIndex).contains(app.packageName)
            }
            val isInDock = dockManager.isInDock(app.packageName)
            val label = rememberAppLabel(app)
            val display = displayPreferences.displayFor(app.packageName)
            val opensInNewWindow = displayPreferences.opensInNewWindow(app.packageName)
            AppOptionsDialog(
                    label,
                    display,
                    if (isFreeformMode) app else null,
                    isInDock,
                    iconSize,
                    appOptionsDialog::close,
                    { appsViewModel.launchApp(context, app) },
                    { target -> displayPreferences.setDisplay(app.packageName, target) },
                    { size ->
                        if (isFreeformMode) pageSettings.setIconSize(pageIndex, app.packageName, size)
                    },
                    {
                        // Toggles using the isFavorite value from the last composition: a
                        // favourite is removed, anything else is added for this page.
                        if (isFavorite) {
                            favorites.removeFavorite(pageIndex, app.packageName)
                        } else {
                            favorites.addFavorite(pageIndex, app.packageName)
                        }
                    },
                    {
                        // Opening details before closing options means the next composition shows
                        // only the details dialog. The same order is used for the info dialog
                        // below.
                        appDetailsDialog.open(app)
                        appOptionsDialog.close()
                    },
                    {
                        appInfoDialog.open(app)
                        appOptionsDialog.close()
                    },
                    { dockManager.toggleDock(app.packageName) },
                    opensInNewWindow,
                    { enabled -> displayPreferences.setOpensInNewWindow(app.packageName, enabled) },
            )
        }
    }

    (appDetailsDialog.selectedItem as AppInfo?)?.let { app ->
        if (appDetailsDialog.isOpen()) {
            AppDetailsDialog(app.packageName, rememberAppLabel(app), appDetailsDialog::close)
        }
    }

    (appInfoDialog.selectedItem as AppInfo?)?.let { app ->
        if (appInfoDialog.isOpen()) {
            // Passes app.label directly, while the details dialog above uses rememberAppLabel.
            AppInfoDialog(app.packageName, app.label, appInfoDialog::close)
        }
    }

    // The icon settings, page manager, page repository and page actions are read only while this
    // dialog is open, so their flows are collected only then.
    if (gridSettingsDialog.isOpen()) {
        val iconSettings = LocalIconSettings.current
        val currentIconSize by iconSettings.iconSize.collectAsStateWithLifecycle()
        val pageManager = LocalPageManager.current
        val pageRepository = LocalPageRepository.current
        val pages by pageRepository.pages.collectAsStateWithLifecycle()
        val pageActions = LocalPageActions.current
        // This scope lives only while the dialog block stays in composition. A page scroll or page
        // move launched from it is cancelled if the dialog leaves.
        val scope = rememberCoroutineScope()
        GridSettingsDialog(
                currentIconSize,
                columns,
                onIconSizeChange = { size -> iconSettings.setIconSize(size) },
                onDismiss = gridSettingsDialog::close,
                onColumnsChange = { onColumnsChange(it) },
                onDeletePage = { page -> pageRepository.removePage(page, pageManager) },
                pages = pages,
                onAddPage = onAddPage,
                onPageSelected = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
                onMovePage = { fromIndex, toIndex, _ ->
                    scope.launch { pageActions.movePage(fromIndex, toIndex) }
                },
        )
    }

    // Menu entries that open other dialogs pass null as the item, because those dialogs use no
    // selection.
    if (homeMenuDialog.isOpen()) {
        HomeMenuDialog(
                homeMenuDialog::close,
                onOpenSearch,
                { gridSettingsDialog.open(null) },
                { pageOptionsDialog.open(null) },
                onOpenSettings,
                onOpenWallpaper,
                { pageAppsDialog.open(null) },
                onOpenWidgets,
                { actionPromptDialog.open(null) },
                onOpenThemes,
                onAppsChanged,
                onOpenAbout,
        )
    }

    // Composed on every pass and given its own state holder, which decides whether anything shows.
    // Its second action opens system settings through the prompt handler.
    ActionPromptDialog(actionPromptDialog, {}, { promptHandler.openSystemSettings() })

    if (pageAppsDialog.isOpen()) {
        // On confirm, the page is refreshed in the apps view model before the caller is told that
        // apps changed. The page options dialog below uses the same order.
        PageAppsDialog(
                items,
                pageAppsDialog::close,
                pageIndex,
                pageNames,
                onConfirm = {
                    appsViewModel.refreshPage(pageIndex)
                    onAppsChanged()
                },
        )
    }

    if (pageOptionsDialog.isOpen()) {
        // Widget display options appear only with an external display and at least one widget on
        // the page. Otherwise both the value and its callback are passed as null.
        val widgetOptionsShown = hasExternalDisplay && pageWidgets.isNotEmpty()
        PageOptionsDialog(
                pageOptionsDialog::close,
                { appPickerDialog.open(null) },
                isFreeformMode,
                { pageSettings.setFreeform(pageIndex, !isFreeformMode) },
                { pageSettings.resetLayout(pageIndex) },
                showAppLabels,
                { _ -> pageSettings.setShowLabels(pageIndex, !showAppLabels) },
                isDarkTheme = themeState.isDarkTheme,
                onToggleTheme = { themeManager.toggleDarkTheme() },
                onConfirm = {
                    appsViewModel.refreshPage(pageIndex)
                    onAppsChanged()
                },
                widgetDisplay = if (widgetOptionsShown) widgetDisplay else null,
                onWidgetDisplayChange = if (widgetOptionsShown) {
                    { target ->
                        widgetDisplay = target
                        // A chosen target updates the local state and is stored for every widget
                        // package on this page, not just the first one.
                        pageWidgets.forEach { displayPreferences.setDisplay(it.packageName, target) }
                    }
                } else {
                    null
                },
        )
    }

    // Picking a widget closes the picker and stores the widget, which opens its details block
    // below. Dismissing only closes the picker.
    if (showWidgetPicker) {
        WidgetPickerDialog(
                pageWidgets,
                { widget ->
                    selectedWidget = widget
                    showWidgetPicker = false
                },
                { showWidgetPicker = false },
        )
    }

    // Shown while a widget is selected. Dismissing clears the selection, which removes the dialog.
    selectedWidget?.let { widget ->
        AppDetailsDialog(widget.packageName, widget.label, { selectedWidget = null })
    }

    if (appPickerDialog.isOpen()) {
        AppPickerDialog(apps, appPickerDialog::close, pageIndex)
    }

    // The same message host is passed to every launch call below.
    messageHost.Content()

    // The outer Box carries the overscroll connection that can open the quick panel, and wraps
    // both the page content and the panel layers.
    Box(
            modifier = Modifier.fillMaxSize().nestedScroll(overscrollConnection),
    ) {
        // Inset padding comes before offset and scale, so the edit-mode transform moves and scales
        // the already padded content. The swipe connection is added only when allowed.
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .then(if (useSwipeConnection) Modifier.nestedScroll(swipeConnection) else Modifier)
                        .windowInsetsPadding(WindowInsets.statusBars)
                        .offset(y = offsetY)
                        .scale(scale)
                        .then(
                                if (isEditing) {
                                    // Edit mode also passes the freeform and label flags, plus the
                                    // interaction source and the press flag that drive the
                                    // transform above. Both branches route background taps to the
                                    // screen controller and their second action to the home menu.
                                    Modifier.editModeGestures(
                                            arrayOf(isFreeformMode, showAppLabels),
                                            interactionSource,
                                            isPressed,
                                            { screenController.onBackgroundTap() },
                                            { homeMenuDialog.open(null) },
                                    )
                                } else {
                                    Modifier.homeGestures(
                                            { screenController.onBackgroundTap() },
                                            { homeMenuDialog.open(null) },
                                    )
                                }
                        ),
        ) {
            // The spinner replaces only the grid. The dock below is still composed while loading.
            if (isLoading) {
                Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // Grid app callbacks use the same launch path and options dialog as the dock.
                // Folders open the folder dialog with the folder as its item. Widget changes are
                // saved per page, and layout editing is allowed only when the page is not locked.
                AppsGrid(
                        items,
                        null,
                        appearanceSettings.gridIconSize.intValue,
                        focusRequesters,
                        { index -> focusedIndex.intValue = index },
                        { app -> displayPreferences.launch(context, app, hasExternalDisplay, messageHost) },
                        { app -> appOptionsDialog.open(app) },
                        { app -> displayPreferences.launchOnOtherDisplay(context, app) },
                        onOpenSettings,
                        screenController,
                        columns,
                        pagerState,
                        { pageOptionsDialog.open(null) },
                        onOpenWallpaper,
                        isFreeformMode,
                        pageSettings,
                        onColumnsChange,
                        showAppLabels,
                        pageIndex,
                        animationKey,
                        apps,
                        onAddPage,
                        layoutItems,
                        folderDialog::open,
                        gridState,
                        !isLayoutLocked,
                        pageWidgets,
                        { widget ->
                            appsViewModel.openWidget(context, widget, hasExternalDisplay, displayPreferences)
                        },
                        { widgets -> widgetRepository.saveWidgets(pageIndex, widgets, pageSettings) },
                        { gridFocusRequester.requestFocus() },
                )
            }

            // The dock shows only when it is enabled, allowed on this page and the grid is not
            // scrolling. It slides in and out by its own full height from the bottom edge.
            val dockEnabled by dockManager.dockEnabled.collectAsStateWithLifecycle()
            val dockOnPage = dockManager.isDockVisibleOnPage(pageIndex)
            AnimatedVisibility(
                    visible = dockEnabled && dockOnPage && !isScrolling,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                // An empty dock slot opens the slot picker with that slot number as its item.
                AppDock(
                        apps = apps,
                        dockManager = dockManager,
                        focusRequesters = focusRequesters,
                        focusedIndex = focusedIndex,
                        gridFocusRequester = gridFocusRequester,
                        onAppClick = { app ->
                            displayPreferences.launch(context, app, hasExternalDisplay, messageHost)
                        },
                        onAppLongClick = { app -> appOptionsDialog.open(app) },
                        onEmptySlotClick = { slot -> dockSlotDialog.open(slot) },
                        onAppSelected = onDockAppSelected,
                )
            }
        }

        // The panel draws above the page content. Every close action sets showPanel false. The
        // extras action swaps the panel for the sheet below.
        QuickPanel(
                brightness,
                totalStorage,
                showPanel,
                usedStorage,
                deviceStatus,
                null,
                quickActions,
                appearanceSettings.panelBackgroundColor.longValue,
                { color -> appearanceSettings.setPanelBackgroundColor(color) },
                appearanceSettings.panelCornerRadius.intValue,
                { radius -> appearanceSettings.setPanelCornerRadius(radius) },
                appearanceSettings.panelOpacity.floatValue,
                { opacity -> appearanceSettings.setPanelOpacity(opacity) },
                appearanceSettings.panelTextColor.longValue,
                { color -> appearanceSettings.setPanelTextColor(color) },
                { viewModel.toggleWifi() },
                { viewModel.toggleBluetooth() },
                { viewModel.toggleFlashlight() },
                { level -> viewModel.setBrightness(level) },
                { level -> viewModel.setVolume(level) },
                { showPanel = false },
                {
                    // The panel is hidden before settings open, so it is closed again when the
                    // user returns.
                    showPanel = false
                    onOpenSettings()
                },
                { _ -> },
                {},
                {
                    // The panel closes before the sheet opens, so the two are not both visible.
                    showPanel = false
                    showPanelExtras = true
                },
                quickActionsManager.columnCount.intValue,
                { count -> quickActionsManager.setColumnCount(count) },
        )

        // Entering takes 300 ms for both slide and fade. Exiting slides for 250 ms but fades in
        // 200 ms, so the sheet is fully transparent before the slide ends.
        AnimatedVisibility(
                visible = showPanelExtras,
                enter = slideInVertically(animationSpec = tween(300), initialOffsetY = { it })
                        + fadeIn(tween(300)),
                exit = slideOutVertically(animationSpec = tween(250), targetOffsetY = { it })
                        + fadeOut(tween(200)),
        ) {
            // Dismissing the sheet only clears its flag. The quick panel stays closed.
            QuickActionsSheet(
                    actions = quickActions,
                    onDismiss = { showPanelExtras = false },
            )
        }
    }

    (dockSlotDialog.selectedItem as Int?)?.let { slot ->
        if (dockSlotDialog.isOpen()) {
            // Lists only apps not already in the dock. With 10 apps and 3 docked, the picker
            // offers 7.
            val availableApps = apps.filter { !dockManager.isInDock(it.packageName) }
            // Choosing an app stores it in the selected slot. The dialog state is passed along
            // with the slot and package.
            DockAppPickerDialog(
                    availableApps,
                    { app -> dockManager.setDockApp(slot, app.packageName, dockSlotDialog) },
                    dockSlotDialog::close,
            )
        }
    }

    (folderDialog.selectedItem as app.model.AppFolder?)?.let { folder ->
        if (folderDialog.isOpen()) {
            // Folder apps keep the order of apps, not of folder.appPackages. Packages missing from
            // apps are silently left out.
            val folderApps = apps.filter { folder.appPackages.contains(it.packageName) }
            FolderDialog(
                    folder.name,
                    folderApps,
                    folder.id,
                    pageIndex,
                    apps,
                    color = folder.color,
                    emoji = folder.emoji,
                    onDismiss = folderDialog::close,
            )
        }
    }
}
