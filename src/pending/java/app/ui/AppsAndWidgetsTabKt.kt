/*
 * Renders one home page: a grid of apps, widgets and folders, an optional dock, press or tap
 * gestures, a pull-to-open appearance sheet, and the dialogs those controls open. Data comes from
 * composition locals and view models collected as Compose state, filtered by `pageIndex`.
 * Remembered flags and dialog states link the pieces: callbacks handed to the grid, dock, menu and
 * dialogs flip those flags or call managers. Each dialog after the main `Box` is composed only
 * while its state or flag is set, so opening one means setting its state and closing it removes it
 * from composition.
 */
@file:JvmName("AppsAndWidgetsTabKt")

package app.ui

import actions.AppActionsViewModel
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import animation.animatePressFeedback
import apps.AppGroup
import app.launcher.model2.AppInfo
import common.RestartDialog
import common.pressGestures
import app.esde.rememberDialogState
import common.tapGestures
import components.AppGroupDialog
import components.AppPickerDialog
import components.ColumnsDialog
import components.Dock
import components.DockEditorDialog
import components.FolderEditorDialog
import components.FolderInfoDialog
import components.FolderListDialog
import components.HomeMenu
import components.PageOptionsDialog
import components.PresetPreview
import components.rememberToastState
import controller.ControllerBackHandler
import controller.LocalControllerManager
import app.launcher4.DisplayTarget
import display.rememberHasSecondaryDisplay
import app.launcher.model2.Folder
import grid.AppsAndWidgetsGrid
import gridstate.GridController
import input.ControllerEffects
import kotlinx.coroutines.launch
import locals.LocalColumnsManager
import locals.LocalDisplayManager
import app.providers.LocalDockManager
import locals.LocalFocusSettings
import app.providers.LocalFolderManager
import locals.LocalHomeSettings
import locals.LocalIconPackLoader
import locals.LocalIconPackManager
import locals.LocalIconPackRepository
import locals.LocalPageAppsManager
import locals.LocalPressFeedback
import locals.LocalScrollSettings
import locals.LocalSessionManager
import locals.LocalThemePresetManager
import locals.LocalWidgetPageManager
import pages.AppVisibilityDialog
import pages.rememberSwipeConnection
import scroll.rememberOverscrollConnection
import settings.AppearanceSheet
import theme.themeAccentColor
import viewmodel.AppearanceViewModel
import viewmodel.OverlayViewModel
import app.home.WidgetViewModel
import widgets.WidgetLoader

/**
 * `pageIndex` selects every per-page lookup (apps, widgets, folders, dock, edit mode, scroll
 * lock). Each change of `resetKey` hides the appearance sheet. `onScrollStateChange` receives
 * (scrolling, at top).
 */
@Composable
fun AppsAndWidgetsTab(
    pageIndex: Int,
    currentPage: Int,
    widgets: List<Any>,
    widgetViewModel: WidgetViewModel,
    modifier: Modifier = Modifier,
    overlayViewModel: OverlayViewModel,
    appearanceViewModel: AppearanceViewModel = hiltViewModel(),
    allApps: List<AppInfo>,
    columns: Int,
    gridController: GridController,
    widgetLoader: WidgetLoader,
    highlightColor: Long,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    onMoveItem: (Int, Int) -> Unit,
    onColumnsChange: (Int) -> Unit,
    onManageApps: () -> Unit,
    onChangeWallpaper: () -> Unit,
    onOpenWidgets: () -> Unit,
    onRefresh: () -> Unit,
    onOpenHelp: () -> Unit,
    onLaunchApp: (AppInfo) -> Unit,
    onSwipeUp: () -> Unit,
    onScrollStateChange: (Boolean, Boolean) -> Unit,
    resetKey: Int,
) {
    val context = LocalContext.current
    val pageAppsManager = LocalPageAppsManager.current
    val homeSettings = LocalHomeSettings.current
    val scrollSettings = LocalScrollSettings.current
    val widgetPageManager = LocalWidgetPageManager.current
    val dockManager = LocalDockManager.current
    val displayManager = LocalDisplayManager.current
    val pressFeedback = LocalPressFeedback.current
    val controllerManager = LocalControllerManager.current
    // This is read from home settings and passed to the grid alongside the separate `columns`
    // parameter, so the grid receives both values.
    val gridColumns = homeSettings.gridColumns.intValue
    val scope = rememberCoroutineScope()
    val controllerState = controllerManager.state.collectAsState()
    // Called on every recomposition with the latest controller state collected just above.
    ControllerEffects(controllerState.value, controllerManager)
    // The same "widgets" string is passed to the folder lookup, the app picker and the app group
    // dialog, so all of them address this tab's data.
    val pageWidgets by widgetPageManager.getWidgets(pageIndex, "widgets").collectAsState(initial = emptyList())
    val folderManager = LocalFolderManager.current
    val hasSecondaryDisplay = rememberHasSecondaryDisplay()
    val toastState = rememberToastState()
    val appActionsViewModel: AppActionsViewModel = hiltViewModel()
    val folders by folderManager.getFolders(pageIndex, "widgets").collectAsState(initial = emptyList())
    var editingFolder by remember { mutableStateOf<Folder?>(null) }
    var folderToShow by remember { mutableStateOf<Folder?>(null) }
    var showFolderList by remember { mutableStateOf(false) }
    val firstFolder = folders.firstOrNull()
    // Keyed on the first folder's id, so the remembered target is rebuilt when that folder
    // changes. With no folders it starts as `CURRENT_DISPLAY`; otherwise it copies the first
    // folder's stored target.
    var displayTarget by remember(firstFolder?.id) {
        mutableStateOf(
            folders.firstOrNull()?.let { displayManager.getDisplayTarget(it.id) } ?: DisplayTarget.CURRENT_DISPLAY
        )
    }
    val pendingAction by appActionsViewModel.pendingAction.collectAsState()
    // Runs again for each new pending action. A non-null action is applied to this page's folders
    // and then cleared in the view model; null does nothing.
    LaunchedEffect(pendingAction) {
        pendingAction?.let { action ->
            folderManager.applyAction(pageIndex, action)
            appActionsViewModel.clearPendingAction()
        }
    }
    val overlayVisible by overlayViewModel.isVisible.collectAsState()
    val gridFocusRequester = remember { FocusRequester() }
    // Each dialog state below gates one dialog further down. `loadingDialog`, `pageOptionsDialog`
    // and `appVisibilityDialog` also block key input on the page while open.
    val pageOptionsDialog = rememberDialogState()
    val appVisibilityDialog = rememberDialogState()
    val loadingDialog = rememberDialogState()
    val pageActionsDialog = rememberDialogState()
    val homeMenuDialog = rememberDialogState()
    val columnsDialog = rememberDialogState()
    val appPickerDialog = rememberDialogState()
    val dockEditorDialog = rememberDialogState()
    val appGroupDialog = rememberDialogState()
    val restartDialog = rememberDialogState()
    val sessionManager = LocalSessionManager.current
    // Kept as a `MutableState` object rather than a delegate because the key-event modifier reads
    // `.value` at event time. While true, every key event reaching the page is consumed.
    val isSelectionMode = remember { mutableStateOf(false) }
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    val widgetUiState = widgetViewModel.uiState.collectAsState()
    // A page with no entry in the `editModes` map counts as not in edit mode.
    val isEditMode = widgetUiState.value.editModes[pageIndex] ?: false
    val pageAppIds = pageAppsManager.getPageApps(pageIndex).collectAsState(initial = emptySet())
    val isCompact by pageAppsManager.isCompact(pageIndex).collectAsState(initial = false)
    // Recomputed only when `allApps` or the page's id set changes, and keeps `allApps` order. For
    // example, allApps [A, B, C] with ids {C, A} gives [A, C]; an id with no installed app is
    // dropped.
    val selectedApps = remember(allApps, pageAppIds.value) {
        allApps.filter { pageAppIds.value.contains(it.packageName) }
    }
    val isDockVisible = dockManager.isDockVisible.collectAsState()
    // Plain call, not collected state, so it is re-evaluated on each recomposition of this
    // function.
    val hasDock = dockManager.hasDock(pageIndex)
    val focusSettings = LocalFocusSettings.current
    val focusHighlight by focusSettings.isHighlightEnabled.collectAsState()
    val focusScale by focusSettings.isScaleEnabled.collectAsState()
    val contentFocusRequester = remember { FocusRequester() }
    val dockFocusRequester = remember { FocusRequester() }
    val dockFocused = remember { mutableStateOf(false) }
    val gridState = rememberLazyGridState()
    // True only at index 0 with zero offset. `derivedStateOf` makes readers recompose only when
    // this boolean flips, not on every scroll pixel.
    val isAtTop = remember {
        derivedStateOf { gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0 }
    }
    val scrollLocks by scrollSettings.pageScrollLocks.collectAsState()
    // The swipe connection only applies while swipe gestures are on and the page is not scroll-locked.
    val enableSwipeConnection = homeSettings.swipeGesturesEnabled.value && scrollLocks[pageIndex] != true
    // Built even when disabled; it is attached to the modifier chain only while
    // `enableSwipeConnection` is true.
    val swipeConnection = rememberSwipeConnection(gridState, onSwipeUp)
    var showAppearanceSheet by remember { mutableStateOf(false) }
    var showPresetPreview by remember { mutableStateOf(false) }
    // Also runs on first composition, when the sheet is already false.
    LaunchedEffect(resetKey) {
        showAppearanceSheet = false
    }
    // Attached to the outer `Box`, so overscroll from the grid opens the appearance sheet, but
    // only while swipe gestures are enabled.
    val overscrollConnection = rememberOverscrollConnection(gridState) {
        if (homeSettings.swipeGesturesEnabled.value) showAppearanceSheet = true
    }
    val appearanceStyle by appearanceViewModel.style.collectAsState()
    val appearanceScale by appearanceViewModel.scale.collectAsState()
    val primaryColor by appearanceViewModel.primaryColor.collectAsState()
    val secondaryColor by appearanceViewModel.secondaryColor.collectAsState()
    val themePresetManager = LocalThemePresetManager.current
    val presets by themePresetManager.presets.collectAsState()
    val pressEnabled = pressFeedback.isEnabled()
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = remember { mutableStateOf(false) }
    // The press target is false once the home menu is open, so the page is not held in its pressed
    // offset and scale behind the menu.
    val (pressOffset, pressScale) = animatePressFeedback(
        pressEnabled && isPressed.value && !homeMenuDialog.isOpen()
    )
    val isScrolling = remember { mutableStateOf(false) }
    // Reports both values to the parent whenever either one changes.
    LaunchedEffect(isScrolling.value, isAtTop.value) {
        onScrollStateChange(isScrolling.value, isAtTop.value)
    }
    // Mirrors the grid's scroll-in-progress flag into `isScrolling`, which also hides the dock
    // while scrolling.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.isScrollInProgress }.collect { isScrolling.value = it }
    }
    ControllerBackHandler(overlayVisible) {}

    // The outer box holds the page content, the appearance sheet and the preset preview.
    Box(modifier = modifier.fillMaxSize().nestedScroll(overscrollConnection)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (enableSwipeConnection) Modifier.nestedScroll(swipeConnection) else Modifier)
                .scale(pressScale)
                .offset(y = pressOffset)
                .windowInsetsPadding(WindowInsets.statusBars)
                .onKeyEvent { event ->
                    if (isDockVisible.value && hasDock && !dockFocused.value &&
                        event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown
                    ) {
                        // Down arrow moves focus to the dock only if the dock is shown, this page
                        // has one and it isn't already focused. Returning true consumes the event
                        // so the grid doesn't also move.
                        dockFocusRequester.requestFocus()
                        dockFocused.value = true
                        true
                    } else {
                        false
                    }
                }
                .then(
                    if (loadingDialog.isOpen() || pageOptionsDialog.isOpen() || appVisibilityDialog.isOpen() ||
                        isSelectionMode.value
                    ) {
                        // It sits later in the chain, so bubbling key events reach it before the
                        // Down-arrow handler above. While any listed dialog or selection mode is
                        // active, every key stops here, including Down.
                        Modifier.onKeyEvent { true }
                    } else if (dockFocused.value) {
                        // While the dock holds focus, no extra handler is added, and keys flow
                        // through unchanged.
                        Modifier
                    } else {
                        // Returns false for every event, so keys pass through; it behaves like no
                        // handler.
                        Modifier.onKeyEvent { false }
                    }
                )
                .then(
                    if (pressEnabled) {
                        // The press variant also writes `isPressed`, which drives the scale and
                        // offset animation above. The tap variant below uses the same two actions
                        // without press tracking.
                        Modifier.pressGestures(
                            emptyArray<Any>(),
                            interactionSource,
                            isPressed,
                            { overlayViewModel.show() },
                            { homeMenuDialog.open(null) },
                        )
                    } else {
                        Modifier.tapGestures({ overlayViewModel.show() }, { homeMenuDialog.open(null) })
                    }
                ),
        ) {
            // While loading, the grid is replaced by a spinner. The loading state is opened from
            // the page options dialog and closed by the effect further down once widgets have
            // loaded.
            if (loadingDialog.isOpen()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = themeAccentColor(),
                        strokeWidth = 4.dp,
                    )
                }
            } else {
                // Arguments are positional, so their order must match the grid's parameter list
                // exactly.
                AppsAndWidgetsGrid(
                    isSelectionMode.value,
                    isEditMode,
                    gridController,
                    focusHighlight,
                    columns,
                    overlayViewModel,
                    focusScale,
                    onOpenSettings,
                    contentFocusRequester,
                    { pageOptionsDialog.open(null) },
                    gridFocusRequester,
                    onOpenSearch,
                    onColumnsChange,
                    highlightColor,
                    allApps,
                    onManageApps,
                    widgets,
                    selectedApps,
                    pageWidgets,
                    gridState,
                    gridColumns,
                    isCompact,
                    pageIndex,
                    widgetViewModel,
                    onMoveItem,
                    selectedIndex,
                    {
                        // Leaving selection mode also forgets which item was selected.
                        isSelectionMode.value = false
                        selectedIndex = null
                    },
                    { widgetViewModel.toggleEditMode(pageIndex) },
                    { index ->
                        selectedIndex = index
                        // The index is stored before selection mode turns on, so the grid sees
                        // both together in the next recomposition.
                        isSelectionMode.value = true
                    },
                    appGroupDialog::open,
                    folders,
                    { folder ->
                        appActionsViewModel.openFolder(
                            context,
                            folder,
                            if (hasSecondaryDisplay) displayManager.getDisplayTarget(folder.id) else null,
                        )
                    },
                    { folder -> editingFolder = folder },
                    { dockFocusRequester.requestFocus() },
                )
            }
            // Hidden during any grid scroll even when the dock is enabled. The `it` lambdas slide
            // it by its full height from and to below its bottom-aligned position.
            AnimatedVisibility(
                visible = isDockVisible.value && hasDock && !isScrolling.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                // Gets both focus requesters and the `dockFocused` flag, so it can hand focus back
                // to the content.
                Dock(
                    allApps,
                    displayManager,
                    toastState,
                    context,
                    dockEditorDialog,
                    dockManager,
                    onLaunchApp,
                    dockFocusRequester,
                    dockFocused,
                    contentFocusRequester,
                )
            }
        }
        // Always composed; `showAppearanceSheet` controls whether it shows. Colour, icon size and
        // opacity edits go straight to home settings, while style, scale and resets go through the
        // appearance view model.
        AppearanceSheet(
            appearanceScale,
            secondaryColor,
            showAppearanceSheet,
            primaryColor,
            appearanceStyle,
            null,
            presets,
            homeSettings.backgroundColor.longValue,
            { homeSettings.updateBackgroundColor(it) },
            homeSettings.iconSize.intValue,
            { homeSettings.updateIconSize(it) },
            homeSettings.opacity.floatValue,
            { homeSettings.updateOpacity(it) },
            homeSettings.textColor.longValue,
            { homeSettings.updateTextColor(it) },
            { appearanceViewModel.resetStyle() },
            { appearanceViewModel.resetScale() },
            { appearanceViewModel.resetColors() },
            { appearanceViewModel.setStyle(it) },
            { appearanceViewModel.setScale(it) },
            { showAppearanceSheet = false },
            {
                // The sheet is closed before settings opens, so it isn't still showing on return.
                showAppearanceSheet = false
                onOpenSettings()
            },
            {},
            {},
            {
                // The sheet and the preset preview are swapped, never shown together by this path.
                showAppearanceSheet = false
                showPresetPreview = true
            },
            themePresetManager.selectedPreset.intValue,
            { themePresetManager.selectPreset(it) },
        )
        // Enters with a 300 ms slide and fade. Exits with a 250 ms slide and a shorter 200 ms
        // fade, so it fades out before the slide ends.
        AnimatedVisibility(
            visible = showPresetPreview,
            enter = slideInVertically(tween(300)) { it } + fadeIn(tween(300)),
            exit = slideOutVertically(tween(250)) { it } + fadeOut(tween(200)),
        ) {
            // Dismissing the preview only clears its flag; the appearance sheet is not reopened.
            PresetPreview(presets) { showPresetPreview = false }
        }
    }

    (dockEditorDialog.selectedItem as Int?)?.let { slot ->
        if (dockEditorDialog.isOpen()) {
            // Runs only when the dialog is open and its selected item is an `Int` slot. Only apps
            // not already docked are offered, and picking one assigns it to that slot and closes
            // the dialog.
            DockEditorDialog(
                allApps.filter { !dockManager.isDocked(it.packageName) },
                { app ->
                    dockManager.setDockApp(slot, app.packageName)
                    dockEditorDialog.close()
                },
                dockEditorDialog::close,
            )
        }
    }

    // Either state shows the same dialog, so it appears if one or both are open.
    if (pageOptionsDialog.isOpen() || pageActionsDialog.isOpen()) {
        // Empty means no widgets passed in, no selected apps and no widgets on the view model's
        // page. A `pageIndex` past the end of `pages` counts as having no widgets.
        val isPageEmpty = widgets.isEmpty() && selectedApps.isEmpty() &&
            (widgetUiState.value.pages.getOrNull(pageIndex)?.widgets ?: emptyList()).isEmpty()
        PageOptionsDialog(
            {
                // Both states are closed because either one may have opened this dialog.
                pageOptionsDialog.close()
                pageActionsDialog.close()
            },
            { loadingDialog.open(null) },
            { appVisibilityDialog.open(null) },
            { scope.launch { pageAppsManager.clearPage(pageIndex) } },
            { widgetViewModel.toggleEditMode(pageIndex) },
            isEditMode,
            isPageEmpty,
            controllerState.value.isConnected,
            { controllerManager.toggleOverlay() },
            {
                // The same refresh sequence is used after the app picker changes the page.
                appActionsViewModel.refreshPage(pageIndex)
                onRefresh()
            },
            if (folders.isNotEmpty()) {
                {
                    // One folder opens its info directly; several open the list first. With no
                    // folders, null is passed and the dialog gets no folder action.
                    if (folders.size == 1) folderToShow = folders.first() else showFolderList = true
                }
            } else {
                null
            },
            if (hasSecondaryDisplay && folders.isNotEmpty()) displayTarget else null,
            if (hasSecondaryDisplay && folders.isNotEmpty()) {
                { target: DisplayTarget ->
                    displayTarget = target
                    // The chosen target updates the local value shown in the dialog and is stored
                    // for every folder on this page.
                    folders.forEach { displayManager.setDisplayTarget(it.id, target) }
                }
            } else {
                null
            },
        )
    }

    if (showFolderList) {
        // Picking a folder sets `folderToShow` and closes the list, so the info dialog below
        // replaces it.
        FolderListDialog(
            folders,
            { folder ->
                folderToShow = folder
                showFolderList = false
            },
            { showFolderList = false },
        )
    }

    // Closing the info dialog clears `folderToShow`, which removes it from composition.
    folderToShow?.let { folder ->
        FolderInfoDialog(folder.id, folder.name, { folderToShow = null })
    }

    editingFolder?.let { folder ->
        FolderEditorDialog(
            folder,
            { editingFolder = null },
            { name ->
                folderManager.renameFolder(pageIndex, folder.id, name)
                // Rename and delete both clear `editingFolder`, so the editor closes after either
                // action.
                editingFolder = null
            },
            {
                // Deletion is keyed by page and folder id, not by the folder object.
                folderManager.deleteFolder(pageIndex, folder.id)
                editingFolder = null
            },
            null,
            null,
            hasSecondaryDisplay,
            displayManager.getDisplayTarget(folder.id),
            { target -> displayManager.setDisplayTarget(folder.id, target) },
        )
    }

    // The dialog gets the manager itself and writes visibility changes through it.
    if (appVisibilityDialog.isOpen()) {
        AppVisibilityDialog(allApps, pageAppIds.value, pageIndex, appVisibilityDialog::close, pageAppsManager)
    }

    if (loadingDialog.isOpen()) {
        // Starts when the loading state opens. Because it is inside the `if`, closing the state
        // cancels it, and reopening starts a fresh load.
        LaunchedEffect(Unit) {
            widgetLoader.loadWidgets(pageIndex)
            loadingDialog.close()
        }
    }

    if (columnsDialog.isOpen()) {
        // These locals are read only while the columns dialog is open.
        val columnsManager = LocalColumnsManager.current
        val iconPackManager = LocalIconPackManager.current
        val iconPackLoader = LocalIconPackLoader.current
        val iconPackRepository = LocalIconPackRepository.current
        val savedColumns by columnsManager.columns.collectAsState()
        val iconPacks by iconPackManager.iconPacks.collectAsState()
        // This scope belongs to the `if` block, so closing the dialog cancels pending grid updates
        // and icon-pack saves.
        val dialogScope = rememberCoroutineScope()
        ColumnsDialog(
            savedColumns,
            columns,
            null,
            { columnsManager.setColumns(it) },
            columnsDialog::close,
            { onColumnsChange(it) },
            { iconPack ->
                iconPackManager.select(iconPack)
                // The pack is selected before it is loaded.
                iconPackLoader.load(iconPack)
            },
            iconPacks,
            onManageApps,
            { value -> dialogScope.launch { gridController.update(value) } },
            { first, second, third -> dialogScope.launch { iconPackRepository.save(first, second, third) } },
        )
    }

    if (homeMenuDialog.isOpen()) {
        // Most menu entries just open another dialog state above or below, or call a parent
        // callback.
        HomeMenu(
            homeMenuDialog::close,
            { overlayViewModel.show() },
            { columnsDialog.open(null) },
            { pageOptionsDialog.open(null) },
            onOpenSettings,
            onOpenSearch,
            { appPickerDialog.open(null) },
            onChangeWallpaper,
            { restartDialog.open(null) },
            onOpenWidgets,
            onRefresh,
            onOpenHelp,
        )
    }

    // Always composed with its own state. Confirming restarts the session, and the other action
    // does nothing.
    RestartDialog(restartDialog, {}, { sessionManager.restart() })

    if (appPickerDialog.isOpen()) {
        AppPickerDialog(
            selectedApps,
            appPickerDialog::close,
            pageIndex,
            allApps,
            "widgets",
            {
                // After the picker changes the page, the page is refreshed in the view model and
                // then in the parent.
                appActionsViewModel.refreshPage(pageIndex)
                onRefresh()
            },
        )
    }

    (appGroupDialog.selectedItem as AppGroup?)?.let { group ->
        if (appGroupDialog.isOpen()) {
            // Shown only while open and while the selected item is an `AppGroup`, which the grid
            // sets through `appGroupDialog::open`. Members are the installed apps whose package
            // names are in the group, in `allApps` order.
            AppGroupDialog(
                group.name,
                allApps.filter { group.packageNames.contains(it.packageName) },
                group.id,
                pageIndex,
                allApps,
                "widgets",
                group.color,
                group.iconName,
                null,
                appGroupDialog::close,
            )
        }
    }

    // Composed after every dialog, so toasts requested anywhere above have a host.
    toastState.Host()
}
