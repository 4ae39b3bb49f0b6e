/*
 * Shows one app drawer tab as a LazyColumn that users cannot scroll, with its items built by
 * appDrawerTabItems, plus several dialogs that each appear only while their remembered dialog
 * state is open. AppDrawerTab reads shared managers and settings flows from composition locals,
 * sorts the apps, and passes almost all of its state to appDrawerTabItems, which can open the
 * dialogs through those states. The measured container height drives two jumps of the list's
 * scroll position. DrawerContent draws a rounded panel with a drag handle above DrawerAppGrid.
 * DrawerTouchArea turns vertical drags into swipe callbacks and chooses whether key events are
 * consumed.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.AppOptionsDialog
import app.esde.rememberDialogState
import config.DrawerSettings
import data.roundedBackground
import dialogs.AppDrawerMenu
import ui.components.dialog.DrawerOptionsDialog
import dialogs.GridSettingsDialog
import dialogs.HiddenAppsPickerDialog
import effects.ApplyDrawerSettings
import app.actions.AppTabFilter
import jr.brian.home.R
import kotlinx.coroutines.launch
import labels.appLabel
import locals.LocalAppDisplayPreferences
import locals.LocalAppNavigator
import locals.LocalAppVisibilityManager
import app.locals.LocalAppsConfig
import locals.LocalColumnSettings
import locals.LocalLayoutApplier
import locals.LocalLayoutPresets
import locals.LocalLayoutRepository
import locals.LocalTabManager
import app.model2.AppInfo
import prompts.LockPrompt
import settings.LocalSettingsRepository
import state.rememberStateMap
import tabs.TabAppsDialog
import theme.drawerBackgroundColor
import theme.drawerHandleColor
import viewmodels.DrawerViewModel

val drawerWidth: Dp = 100.dp

/**
 * Composes the drawer list and every dialog it can open. Dialog states are created here and handed
 * down, so a dialog opened from an item stays open across recompositions of this tab.
 */
@Composable
fun AppDrawerTab(
    tabIndex: Int,
    items: List<AppInfo>,
    visibleApps: List<AppInfo>,
    modifier: Modifier = Modifier,
    columnCount: Int = 4,
    rowCount: Int,
    isScrollable: Boolean,
    appTabFilter: AppTabFilter,
    excludedAppsInTab: List<Any?>,
    sortOrder: DrawerViewModel,
    animationKeyTempHidden: Long,
    onClose: () -> Unit,
    onContextMenuClose: () -> Unit,
    onDragStart: (Any?) -> Unit,
    onLaunchApp: () -> Unit = {},
    onAppAction: () -> Unit,
    onTabChange: () -> Unit,
    onLockTriggered: () -> Unit,
    onAddToHome: () -> Unit,
    contextMenuMode: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val appVisibilityManager = LocalAppVisibilityManager.current
    val appsConfig = LocalAppsConfig.current
    val tabManager = LocalTabManager.current
    val appDisplayPreferences = LocalAppDisplayPreferences.current
    val gridRows = appsConfig.gridRows.intValue
    val isEditing = sortOrder.isEditing.collectAsStateWithLifecycle()
    val tabs = tabManager.tabs.collectAsStateWithLifecycle()
    // Used only as a remember key for the sorted list below. With gridRows 5 and columnCount 4 it
    // is 20; when the config reports all, it is Int.MAX_VALUE.
    val rows = if (appsConfig.isAll()) Int.MAX_VALUE else gridRows * columnCount
    val isScrollingToPage = remember { mutableStateOf(false) }
    val gridSettingsDialog = rememberDialogState()
    val menuDialog = rememberDialogState()
    val hiddenAppsDialog = rememberDialogState()
    val appOptionsDialog = rememberDialogState()
    // The list is re-sorted only when items or rows change. Comparing lowercase labels puts
    // "Alpha" before "beta", and sortedBy is stable, so labels that match when lowercased keep
    // their input order.
    val sortedApps = remember(items, rows) { items.sortedBy { it.label.lowercase() } }
    val scope = rememberCoroutineScope()

    // Consumes back presses while editing
    BackHandler(enabled = isEditing.value) {}

    // Stays 0 until the first size callback, and the effect below waits for a positive value
    // before it scrolls.
    val containerHeight = remember { mutableIntStateOf(0) }
    val dragOffset = remember { mutableIntStateOf(0) }
    val gridState = rememberLazyListState()
    // Keyed on gridState, so the snap provider is rebuilt only when the list state object changes.
    val snapLayoutInfoProvider = remember(gridState) { SnapLayoutInfoProvider(gridState) }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
    // Both values are read from layoutInfo during composition, so they update as the layout
    // changes. An empty visible list gives index 0 and offset 0.
    val firstVisibleIndex = gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
    val firstVisibleOffset = gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.offset ?: 0
    val drawerFocusRequester = remember { FocusRequester() }
    val gridFocusRequester = remember { FocusRequester() }
    val selectedTab = tabManager.selectedTabIndex.collectAsStateWithLifecycle()
    val itemBounds = rememberStateMap()
    val optionsDialog = rememberDialogState()
    val tabAppsDialog = rememberDialogState()
    val lockDialog = rememberDialogState()
    val navigator = LocalAppNavigator.current
    val hiddenApps = appVisibilityManager.hiddenApps.collectAsStateWithLifecycle()
    // The result depends on tabIndex, so each tab asks about its own hidden apps.
    val hasHiddenApps = appVisibilityManager.hasHiddenApps(tabIndex)

    // Runs again whenever the measured height changes. Scrolling to the current first visible
    // index with the default offset drops any partial offset, which realigns the list to an item
    // boundary after a resize.
    LaunchedEffect(gridState, containerHeight.intValue) {
        if (containerHeight.intValue > 0) {
            gridState.scrollToItem(gridState.firstVisibleItemIndex)
        }
    }

    val settingsRepository = LocalSettingsRepository.current
    val settings = settingsRepository.settings.collectAsStateWithLifecycle()
    ApplyDrawerSettings(settings.value, settingsRepository)
    // The opacity is stored as a percentage, so 75 becomes 0.75F. Dividing by a float literal
    // avoids integer division.
    val backgroundAlpha = settings.value.backgroundOpacity / 100.0F

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    containerHeight.intValue = size.height
                    // Every size change also jumps to the first item unless a page scroll is
                    // flagged as in progress. The scroll is launched in the remembered scope
                    // because the callback cannot suspend.
                    if (!isScrollingToPage.value) {
                        scope.launch { gridState.scrollToItem(0) }
                    }
                },
            state = gridState,
            flingBehavior = flingBehavior,
            userScrollEnabled = false,
        ) {
            // Arguments are passed by position, so their order must match the parameter list of
            // appDrawerTabItems exactly.
            appDrawerTabItems(
                appTabFilter,
                tabs,
                dragOffset,
                rowCount,
                onContextMenuClose,
                optionsDialog,
                drawerFocusRequester,
                gridFocusRequester,
                itemBounds,
                sortOrder,
                onClose,
                onDragStart,
                animationKeyTempHidden,
                onLaunchApp,
                selectedTab,
                containerHeight,
                hasHiddenApps,
                menuDialog,
                gridSettingsDialog,
                hiddenApps,
                visibleApps,
                appDisplayPreferences,
                context,
                appOptionsDialog,
                hiddenAppsDialog,
                appVisibilityManager,
                contextMenuMode,
                firstVisibleIndex,
                firstVisibleOffset,
                backgroundAlpha,
                isScrollingToPage,
                sortedApps,
                isScrollable,
                excludedAppsInTab,
                tabIndex,
                scope,
                gridState,
            )
        }

        // The menu's callbacks toggle edit mode on the view model, open the grid settings, options
        // or lock dialogs, or forward to this tab's own callbacks.
        if (menuDialog.isOpen()) {
            AppDrawerMenu(
                menuDialog::close,
                { sortOrder.toggle() },
                { gridSettingsDialog.open(null) },
                { optionsDialog.open(null) },
                onContextMenuClose,
                onClose,
                null,
                onAppAction,
                { lockDialog.open(null) },
                onTabChange,
                onLockTriggered,
                onAddToHome,
            )
        }

        // Composed on every pass, unlike the dialogs around it, which are guarded by isOpen.
        // Confirming calls navigator.lock().
        LockPrompt(lockDialog, {}, { navigator.lock() })

        if (optionsDialog.isOpen()) {
            // The toggle shows settings.showLabels and flips it in the repository. Editing tab
            // apps opens the tab apps dialog, which this tab then shows.
            DrawerOptionsDialog(
                onDismiss = optionsDialog::close,
                onEditTabApps = { tabAppsDialog.open(null) },
                onReset = {},
                showToggle = true,
                onOptionSelected = {},
                title = stringResource(R.string.app_drawer_tab_options_title),
                isToggled = settings.value.showLabels,
                onToggle = { settingsRepository.toggleShowLabels() },
            )
        }

        if (tabAppsDialog.isOpen()) {
            // Receives the visible apps and this tabIndex, so its edits apply to this tab only.
            TabAppsDialog(visibleApps, tabAppsDialog::close, tabIndex)
        }

        if (gridSettingsDialog.isOpen()) {
            // These locals and flows are read only inside the open branch, so columns and presets
            // are collected only while the grid settings dialog is shown.
            val columnSettings = LocalColumnSettings.current
            val columns = columnSettings.columns.collectAsStateWithLifecycle()
            val layoutRepository = LocalLayoutRepository.current
            val layoutPresets = LocalLayoutPresets.current
            val layoutApplier = LocalLayoutApplier.current
            val presets = layoutPresets.presets.collectAsStateWithLifecycle()
            GridSettingsDialog(
                columns.value,
                rowCount,
                null,
                { value -> columnSettings.setColumns(value) },
                gridSettingsDialog::close,
                { value -> onDragStart(value) },
                { preset -> layoutPresets.save(preset, layoutRepository) },
                presets.value,
                onLaunchApp,
                { preset, presetColumns, presetRows ->
                    layoutApplier.apply(preset, presetColumns, presetRows, layoutPresets, columnSettings)
                },
            )
        }
    }

    (hiddenAppsDialog.selectedItem as Int?)?.let { pageIndex ->
        if (hiddenAppsDialog.isOpen()) {
            // Needs both a page index stored as the selected item and an open state. Apps that are
            // already hidden are filtered out of the list the picker offers.
            HiddenAppsPickerDialog(
                visibleApps.filter { !appVisibilityManager.isAppHidden(it.packageName) },
                { app ->
                    appVisibilityManager.hideApp(app.packageName, pageIndex)
                    // Closing right after hiding means each picker session hides at most one app.
                    hiddenAppsDialog.close()
                },
                hiddenAppsDialog::close,
            )
        }
    }

    (appOptionsDialog.selectedItem as AppInfo?)?.let { app ->
        if (appOptionsDialog.isOpen()) {
            // Shows options for the app stored as the selected item. Hiding from here calls
            // hideApp without a page index and then closes the dialog.
            AppOptionsDialog(
                appName = appLabel(app),
                displaySettings = appDisplayPreferences.getSettings(app.packageName),
                showHideOption = true,
                onDismiss = appOptionsDialog::close,
                onAppInfo = { app.openInfo(context) },
                onDisplaySettingsChange = { value -> appDisplayPreferences.update(app.packageName, value) },
                onHide = {
                    appVisibilityManager.hideApp(app.packageName)
                    appOptionsDialog.close()
                },
            )
        }
    }
}

/**
 * Draws a fixed-height panel whose top corners are rounded. The panel's background uses
 * backgroundAlpha, and the whole column is drawn at zIndex 10 so it sits above its siblings.
 */
@Composable
fun DrawerContent(
    height: Dp,
    alpha: Float,
    backgroundAlpha: Float,
    isVisible: Boolean,
    apps: List<AppInfo>,
    homeApps: List<AppInfo>,
    showLabels: Boolean,
    excludedApps: List<Any?>,
    columns: Int,
    isEditMode: Boolean,
    onDismiss: () -> Unit,
) {
    // When isVisible is false, the alpha is forced to 0, so the panel keeps its size and place in
    // the layout but cannot be seen.
    Column(
        modifier = Modifier
            .height(height)
            .background(
                drawerBackgroundColor().copy(alpha = backgroundAlpha),
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            )
            .alpha(if (isVisible) alpha else 0.0F)
            .zIndex(10.0F)
    ) {
        // A full-width, padded box that centres the small handle at the top of the panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .size(width = 36.dp, height = 6.dp)
                    .roundedBackground(drawerHandleColor())
            )
        }
        // The grid fills whatever height is left below the handle.
        DrawerAppGrid(
            modifier = Modifier.fillMaxHeight(),
            apps = apps,
            homeApps = homeApps,
            showLabels = showLabels,
            excludedApps = excludedApps,
            columns = columns,
            isEditMode = isEditMode,
            onDismiss = onDismiss,
        )
    }
}

/**
 * An empty full-width strip, starting 16 dp below its top edge, that reports drag direction and
 * filters key events.
 */
@Composable
fun DrawerTouchArea(
    height: Dp,
    isDrawerOpen: Boolean,
    isDragging: Boolean,
    onSwipeUp: () -> Unit,
    onSwipeDown: () -> Unit,
) {
    val touchModifier = Modifier
        .padding(top = 16.dp)
        .height(height)
        .fillMaxWidth()
        .pointerInput(Unit) {
            // Fires on every drag movement, not once per gesture, so one swipe can call a callback
            // many times. A delta of -12 calls onSwipeUp, while 0 or +5 calls onSwipeDown.
            detectVerticalDragGestures { _, dragAmount ->
                if (dragAmount < 0) onSwipeUp() else onSwipeDown()
            }
        }
    // Key events are consumed only while the drawer is open or being dragged
    val keyModifier = if (!isDrawerOpen && !isDragging) {
        // Returning false leaves the key event for other handlers.
        Modifier.onKeyEvent { false }
    } else {
        Modifier.onKeyEvent { true }
    }
    // The touch modifiers come first, and the key modifier is chained after them onto the same
    // empty box.
    Box(modifier = touchModifier.then(keyModifier))
}
