/*
 * Renders an app drawer as a two-item lazy column: a drag strip that toggles a remembered expanded
 * flag, and a rounded panel that lists the apps sorted by label. Around it sit several dialogs and
 * sheets, each opened from its own remembered dialog state. Data comes in through parameters and
 * composition locals, and user choices go back out through the callbacks or the manager objects.
 * The list cannot be scrolled by the user; it moves only through programmatic scrolls, which a
 * size change of the container sets off.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.components.AppPickerDialog
import app.components.DrawerOptionsSheet
import app.components.OptionsDialog
import app.components.PageSettingsDialog
import app.components.rememberDrawerOverlayState
import app.dialogs.SystemSettingsDialog
import app.esde.rememberDialogState
import app.drawer.AppOptionsSheet
import app.drawer.DrawerBackHandler
import app.drawer.LocalDrawerSettingsManager
import app.effects.ApplyDrawerSettings
import app.labels.appLabel
import app.layout.rememberItemPositions
import app.locals.LocalAppCustomizationManager
import app.locals.LocalAppDrawerSettingsManager
import app.locals.LocalAppVisibilityManager
import app.providers.LocalGridSettingsManager
import app.locals.LocalPageLayoutManager
import app.locals.LocalPageManager
import app.locals.LocalSystemActions
import app.locals.LocalTabTypeManager
import app.locals.assignAppToPage
import app.locals.columnCount
import app.locals.columns
import app.locals.getCustomization
import app.locals.hiddenApps
import app.locals.hideApp
import app.locals.isAppHidden
import app.locals.isPinned
import app.locals.isTabHidden
import app.locals.movePage
import app.locals.removePage
import app.locals.setCustomization
import app.locals.setPinned
import app.model2.AppInfo
import app.tabs.TabAppsDialog
import theme.drawerBackgroundColor
import theme.drawerHandleColor
import app.coroutines.ToggleViewModel as HomeViewModel
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Builds the drawer for the tab at index, which is also passed to the content as count, to the tab
 * apps dialog, and to the hidden-tab lookup.
 */
@Composable
fun AppDrawerTab(
    index: Int,
    items: List<AppInfo>,
    selectedItems: List<AppInfo>,
    modifier: Modifier = Modifier,
    width: Int = 4,
    height: Int,
    enabled: Boolean,
    state: PagerState,
    entries: List<AppInfo>,
    config: HomeViewModel,
    duration: Long,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onChange: (Int) -> Unit,
    onDismiss: () -> Unit = {},
    onValueChange: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: () -> Unit,
    onBack: () -> Unit,
    color: (Int) -> Unit,
) {
    val context = LocalContext.current
    val visibilityManager = LocalAppVisibilityManager.current
    val gridSettingsManager = LocalGridSettingsManager.current
    val customizationManager = LocalAppCustomizationManager.current
    val overlayState = rememberDrawerOverlayState()
    // Collected as state so that the back handler below is switched on and off as the drawer opens
    // and closes.
    val isDrawerVisible by config.isDrawerVisible.collectAsState()
    val gridColumns = gridSettingsManager.columns.collectAsState()
    val expanded = remember { mutableStateOf(false) }
    val pageSettingsDialog = rememberDialogState()
    val drawerMenuDialog = rememberDialogState()
    val appPickerDialog = rememberDialogState()
    val appOptionsDialog = rememberDialogState()
    // Sorted ignoring case and recomputed only when items changes; for example labels "b", "A",
    // "c" come out as "A", "b", "c".
    val sortedItems = remember(items) {
        items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
    }
    val scope = rememberCoroutineScope()

    // The back handler is active only while the drawer is visible. Its onBack takes the back
    // press and closes the drawer.
    DrawerBackHandler(enabled = isDrawerVisible, onBack = { config.closeDrawer() })

    // Counter bumped on every size change; the effect below restarts on each new value, and
    // starting at 0 means there is no scroll on first composition.
    val scrollTrigger = remember { mutableIntStateOf(0) }
    // Container height in pixels, converted later to Dp and used as the height of the drawer
    // panel.
    val containerHeight = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    // Keyed on listState so the snap provider is rebuilt only if the list state object changes.
    val snapLayoutInfoProvider = remember(listState) { SnapLayoutInfoProvider(listState) }
    val flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
    // Index and offset of the last laid-out item, falling back to 0 when nothing is visible.
    val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    val lastVisibleOffset = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.offset ?: 0

    // FocusRequesters
    val amounts = remember { FocusRequester() }
    val rebuild = remember { FocusRequester() }
    val cancel = remember { FocusRequester() }

    val itemPositions = rememberItemPositions()
    val tabOptionsDialog = rememberDialogState()
    val tabAppsDialog = rememberDialogState()
    val systemSettingsDialog = rememberDialogState()
    val systemActions = LocalSystemActions.current
    val hiddenApps = visibilityManager.hiddenApps.collectAsState()
    val isTabHidden = visibilityManager.isTabHidden(index)

    // Runs again whenever the trigger changes and animates back to the first item once it has been
    // bumped at least once.
    LaunchedEffect(listState, scrollTrigger.intValue) {
        if (scrollTrigger.intValue > 0) {
            listState.animateScrollToItem(0)
        }
    }

    val drawerSettingsManager = LocalDrawerSettingsManager.current
    val drawerSettings by drawerSettingsManager.settings.collectAsState()
    ApplyDrawerSettings(drawerSettings, drawerSettingsManager)
    // Opacity is stored as a percentage, so 75 becomes an alpha of 0.75.
    val backgroundAlpha = drawerSettings.backgroundOpacity / 100f

    Box(modifier = Modifier.fillMaxSize()) {
        // With user scrolling off, the list only moves through the scrollToItem and
        // animateScrollToItem calls in this function.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .onSizeChanged {
                    // Order matters: the height is saved first, then an expanded drawer jumps to
                    // the top at once, and the trigger bump also animates to the top.
                    containerHeight.intValue = it.height
                    if (expanded.value) {
                        scope.launch { listState.scrollToItem(0) }
                    }
                    scrollTrigger.intValue++
                },
            state = listState,
            flingBehavior = flingBehavior,
            userScrollEnabled = false,
        ) {
            item {
                // An upward drag sets expanded to true and any other vertical drag sets it to
                // false; DefaultWidth is used as the strip height.
                DrawerTouchArea(
                    alpha = DefaultWidth,
                    enabled = expanded.value,
                    visible = enabled,
                    onLeft = { expanded.value = true },
                    onRight = { expanded.value = false },
                )
            }
            item {
                // The panel is as tall as the container; the 1f becomes the panel's alpha while
                // expanded, and it drops to 0 when collapsed.
                DrawerContent(
                    width = with(LocalDensity.current) { containerHeight.intValue.toDp() },
                    height = 1f,
                    alpha = backgroundAlpha,
                    enabled = expanded.value,
                    items = sortedItems,
                    selected = selectedItems,
                    expanded = enabled,
                    labels = entries,
                    count = index,
                    expandedFlag = isTabHidden,
                    onClick = onClick,
                )
            }
        }

        // Each entry that leads to another dialog opens that dialog's state with no selected item.
        if (drawerMenuDialog.isOpen()) {
            DrawerOptionsSheet(
                onDismiss = drawerMenuDialog::close,
                onCloseDrawer = { config.closeDrawer() },
                onPageSettings = { pageSettingsDialog.open(null) },
                onTabOptions = { tabOptionsDialog.open(null) },
                onLongClick = onLongClick,
                onClick = onClick,
                onValueChange = onValueChange,
                onSystemSettings = { systemSettingsDialog.open(null) },
                onRefresh = onRefresh,
                onItemClick = onItemClick,
                onBack = onBack,
            )
        }

        // Composed every time and handed the dialog state itself, so the dialog decides its own
        // visibility.
        SystemSettingsDialog(
            systemSettingsDialog,
            {},
            { systemActions.openLauncherSettings() },
        )

        if (tabOptionsDialog.isOpen()) {
            // Resolved only inside the open branch, so the string is read only while the dialog is
            // shown.
            val optionsTitle = stringResource(R.string.app_drawer_tab_options_title)
            OptionsDialog(
                onDismiss = tabOptionsDialog::close,
                onManageApps = { tabAppsDialog.open(null) },
                onReorder = {},
                showManageApps = true,
                onOptionSelected = {},
                title = optionsTitle,
                isChecked = drawerSettings.showAppLabels,
                onCheckedChange = { drawerSettingsManager.toggleShowAppLabels() },
            )
        }

        if (tabAppsDialog.isOpen()) {
            TabAppsDialog(
                apps = selectedItems,
                onDismiss = tabAppsDialog::close,
                tabIndex = index,
            )
        }

        // These locals are read only while the page settings dialog is open.
        if (pageSettingsDialog.isOpen()) {
            val columnsManager = LocalAppDrawerSettingsManager.current
            val columnCount by columnsManager.columnCount.collectAsState()
            val tabTypeManager = LocalTabTypeManager.current
            val pageManager = LocalPageManager.current
            val pageLayoutManager = LocalPageLayoutManager.current
            val pages by pageManager.pages.collectAsState()
            // This scope belongs to the open branch, so page scrolls and moves launched from it
            // are cancelled if the dialog leaves composition.
            val dialogScope = rememberCoroutineScope()
            PageSettingsDialog(
                columnCount = columnCount,
                height = height,
                onColumnCountChange = { columnsManager.setColumnCount(it) },
                onDismiss = pageSettingsDialog::close,
                onTabSelected = { onChange(it) },
                onPageRemoved = { page -> pageManager.removePage(page, tabTypeManager) },
                pages = pages,
                onDone = onDismiss,
                onPageSelected = { page -> dialogScope.launch { state.animateScrollToPage(page) } },
                onPageMoved = { from, to, _ -> dialogScope.launch { pageLayoutManager.movePage(from, to) } },
            )
        }
    }

    // selectedItem must hold an Int or null here, since the cast throws for any other type; the
    // picker shows only when a page is set and the dialog is open.
    val pickerPage = (appPickerDialog.selectedItem as Int?)
    if (pickerPage != null) {
        if (appPickerDialog.isOpen()) {
            // Only apps that are not hidden are offered, and choosing one assigns it to the
            // selected page and closes the picker.
            AppPickerDialog(
                apps = selectedItems.filter { !visibilityManager.isAppHidden(it.packageName) },
                onAppSelected = { app ->
                    visibilityManager.assignAppToPage(pickerPage, app.packageName)
                    appPickerDialog.close()
                },
                onDismiss = appPickerDialog::close,
            )
        }
    }

    // selectedItem must hold an AppInfo or null, and the sheet appears only when both an app is
    // set and the dialog is open.
    val selectedApp = (appOptionsDialog.selectedItem as AppInfo?)
    if (selectedApp != null) {
        if (appOptionsDialog.isOpen()) {
            AppOptionsSheet(
                title = appLabel(selectedApp),
                customization = customizationManager.getCustomization(selectedApp.packageName),
                showHeader = true,
                onDismiss = appOptionsDialog::close,
                onAppInfo = {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + selectedApp.packageName),
                        )
                    )
                },
                onCustomizationChange = { value ->
                    customizationManager.setCustomization(selectedApp.packageName, value)
                },
                onHide = {
                    visibilityManager.hideApp(selectedApp.packageName)
                    appOptionsDialog.close()
                },
                isPinned = customizationManager.isPinned(selectedApp.packageName),
                onPinnedChange = { pinned ->
                    customizationManager.setPinned(selectedApp.packageName, pinned)
                },
            )
        }
    }

    // The overlay is composed after the drawer and every dialog.
    overlayState.Overlay()
}

/**
 * Used as the height of the drag strip.
 */
val DefaultWidth = 100.dp

/**
 * The width parameter is used as the column's height, and height is the alpha applied while
 * enabled.
 */
@Composable
fun DrawerContent(
    width: Dp,
    height: Float,
    alpha: Float,
    enabled: Boolean,
    items: List<AppInfo>,
    selected: List<AppInfo>,
    expanded: Boolean,
    labels: List<AppInfo>,
    count: Int,
    expandedFlag: Boolean,
    onClick: () -> Unit,
) {
    // The background alpha affects only the fill colour, while the alpha modifier fades the whole
    // panel, handle and apps included.
    Column(
        modifier = Modifier
            .height(width)
            .background(
                drawerBackgroundColor().copy(alpha = alpha),
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            )
            .alpha(if (enabled) height else 0f)
            .zIndex(10f)
    ) {
        // The 14 dp padding sets the space around the 36 by 6 dp handle bar, which is centred at
        // the top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp, 6.dp)
                    .background(drawerHandleColor())
            )
        }
        // Fills whatever height is left below the handle.
        AppsModalContent(
            modifier = Modifier.fillMaxHeight(),
            items = items,
            selected = selected,
            expanded = expanded,
            labels = labels,
            count = count,
            expandedFlag = expandedFlag,
            onClick = onClick,
        )
    }
}

/**
 * The alpha parameter is used as the strip's height.
 */
@Composable
fun DrawerTouchArea(
    alpha: Dp,
    enabled: Boolean,
    visible: Boolean,
    onLeft: () -> Unit,
    onRight: () -> Unit,
) {
    val modifier = Modifier
        .padding(top = 16.dp)
        .height(alpha)
        .fillMaxWidth()
        .pointerInput(Unit) {
            // Called for each drag step: a negative amount, meaning upward, calls onLeft, and zero
            // or positive calls onRight; a step of -5 calls onLeft.
            detectVerticalDragGestures { _, dragAmount ->
                if (dragAmount < 0) onLeft() else onRight()
            }
        }
    // Key events pass through only when both flags are false; in every other case the handler
    // returns true and consumes them.
    val keyModifier = if (!enabled && !visible) {
        Modifier.onKeyEvent { false }
    } else {
        Modifier.onKeyEvent { true }
    }
    Box(modifier = modifier.then(keyModifier))
}
