/*
 * Renders one page of a pager-based canvas home screen and routes every user action on it to the
 * page's view model or to a dialog. Page items come from a per-page CanvasViewModel and are drawn
 * by CanvasContent, which reports taps, option requests, moves and resizes through lambdas. Most
 * lambdas only set a local state flag or target. Each of these is then shown further down as a
 * sheet or dialog, and that dialog's actions call back into the view model, which updates uiState.
 * A quick panel fed by the media view model, an edit-mode FAB pair and a two-step onboarding
 * overlay sit on top. The overlay uses layout coordinates captured from the content.
 */
package canvas.ui

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import apps.info.appVersionText
import app.launcher.model2.AppInfo
import app.dialogs.AppDetailsDialog
import app.dialogs.AppInfoDialog
import apps.ui.AppListDialog
import app.ui.dialog.AppSelectionDialog
import ui.components.dialog.ConfirmationDialog
import apps.ui.FolderDialog
import apps.ui.RomOptionsDialog
import apps.ui.rememberAppLaunchHandler
import app.launcher.model.AppEntry
import canvas.model.CanvasAddOption
import canvas.model.CanvasElement
import app.launcher.model.ContentScale2
import canvas.model.EsdeArtEntry
import app.launcher.model.FolderEntry
import canvas.model.ImageEntry
import app.launcher.model.Orientation
import canvas.model.RemovableItem
import app.launcher.model.RomEntry
import app.canvas3.CanvasViewModel
import device.isTvDevice
import display.startActivityOnDisplay
import esde.core.EsdeFileTypes
import esde.core.LocalGameInfoState
import esde.favorites.LocalEsdeFavoritesManager
import esde.games.ui.GameDetailsDialog
import esde.media.EsdeMediaType
import app.pinned.PinnedRomInfo
import app.pritenex.MainViewModel as PriteNexViewModel
import gestures.swipeDownToOpen
import brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlinx.coroutines.launch
import app.onboarding.OnboardingStep
import panel.QuickPanelOverlay
import app.launcher4.DisplayTarget
import app.launcher4.RecentlyPlayedEntry
import system.MediaControlsViewModel
import system.WidgetHostManager
import system.WidgetPermissionHandler
import ui.locals.LocalAppDisplayPreferences
import ui.locals.LocalOnboardingManager
import ui.locals.LocalPanelShortcutSettings
import ui.locals.LocalQuickPanelSettings
import ui.locals.LocalRecentlyPlayedManager
import ui.theme.onboardingHighlightColor
import ui.theme.sheetContainerColor

/**
 * The canvas view model is keyed by page, for example "canvas-page-2", so each page index gets its
 * own instance and layout. The ROM search and media view models use the default key. Every
 * dialog's visibility is held in remembered state here, so it survives recomposition but is reset
 * when this page leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnifiedCanvasTab(
    pageIndex: Int,
    pagerState: PagerState,
    totalPages: Int,
    modifier: Modifier?,
    apps: List<app.model2.AppInfo>,
    onOpenAppDrawer: () -> Unit,
    onOpenPriteNex: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onAddPage: () -> Unit,
    resetTrigger: Int,
    onRemovePage: () -> Unit,
    canvasViewModel: CanvasViewModel?,
    priteNexViewModel: PriteNexViewModel?,
    widgetHostManager: WidgetHostManager,
    mediaControlsViewModel: MediaControlsViewModel?,
    widgetPermissionHandler: WidgetPermissionHandler,
) {
    // The home page passes null for what the tab takes itself, and the drawer's apps.
    val modifier = modifier ?: Modifier
    val apps = remember(apps) { apps.map { AppInfo(it.label, it.packageName, it.icon, it.category, it.activityName) } }
    val canvasViewModel = canvasViewModel ?: hiltViewModel<CanvasViewModel>(key = "canvas-page-$pageIndex")
    val priteNexViewModel = priteNexViewModel ?: hiltViewModel<PriteNexViewModel>()
    val mediaControlsViewModel = mediaControlsViewModel ?: hiltViewModel<MediaControlsViewModel>()
    val context = LocalContext.current
    val appDisplayPreferences = LocalAppDisplayPreferences.current
    val recentlyPlayedManager = LocalRecentlyPlayedManager.current
    val quickPanelSettings = LocalQuickPanelSettings.current
    val panelShortcutSettings = LocalPanelShortcutSettings.current
    val onboardingManager = LocalOnboardingManager.current
    // Kept as a State rather than delegated, because its current value is read both as an effect
    // key and inside the onboarding condition.
    val onboardingCompleted = onboardingManager.canvasOnboardingCompleted.collectAsState()
    val favoritesManager = LocalEsdeFavoritesManager.current
    val favoritesState by favoritesManager.favorites.collectAsState()
    val uiState by canvasViewModel.uiState.collectAsState()
    val recentRoms by canvasViewModel.recentRoms.collectAsState()
    val appWidgetHost = widgetHostManager.appWidgetHost

    // Reloads the canvas whenever the page index changes, and only then; returning to the same
    // index does not reload.
    LaunchedEffect(pageIndex) {
        canvasViewModel.loadPage(pageIndex)
    }
    // Pushes the installed-app list into the view model each time the list instance changes, so
    // canvas tiles can resolve against current apps.
    LaunchedEffect(apps) {
        canvasViewModel.updateInstalledApps(apps)
    }

    val pendingRomSelection by priteNexViewModel.pendingSelection.collectAsState()
    LaunchedEffect(pendingRomSelection) {
        // A pending selection pairs a page index with a ROM. Only the page whose index equals
        // selection.first adds the ROM and clears the selection. Every other page leaves it
        // untouched, so a selection made for page 2 is consumed only by page 2.
        val selection = pendingRomSelection ?: return@LaunchedEffect
        if (selection.first == pageIndex) {
            canvasViewModel.addRom(selection.second)
            priteNexViewModel.clearPendingSelection()
        }
    }

    // Each boolean flag and each nullable target below drives exactly one dialog or sheet. A
    // non-null target keeps its dialog shown, and resetting it to false or null closes it.
    var showSettingsSheet by remember { mutableStateOf(false) }
    var showAdvancedSettings by remember { mutableStateOf(false) }
    var showAddAppsDialog by remember { mutableStateOf(false) }
    var showAppListDialog by remember { mutableStateOf(false) }
    var showAddRomDialog by remember { mutableStateOf(false) }
    var folderToOpen by remember { mutableStateOf<FolderEntry?>(null) }
    var itemToRemove by remember { mutableStateOf<RemovableItem?>(null) }
    var showCanvasMenu by remember { mutableStateOf(false) }
    val canvasMenuSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showWidgetPicker by remember { mutableStateOf(false) }
    var showFanartPicker by remember { mutableStateOf(false) }
    var esdeArtToEdit by remember { mutableStateOf<EsdeArtEntry?>(null) }
    var showGameDetails by remember { mutableStateOf(false) }
    val gameInfoState = LocalGameInfoState.current

    // Item whose image is being picked, kept until the picker returns
    val imagePickTarget = remember { mutableStateOf<String?>(null) }
    val imagePickerLauncher = rememberImagePickerLauncher { uri ->
        imagePickTarget.value?.let { canvasViewModel.setItemImage(it, uri) }
        imagePickTarget.value = null
    }
    // The target id must be stored before launch, because the result arrives asynchronously in the
    // launcher callback above.
    val pickImage: (String) -> Unit = { itemId ->
        imagePickTarget.value = itemId
        imagePickerLauncher.launch("image/*")
    }

    var resizeTarget by remember { mutableStateOf<ResizeRequest?>(null) }
    var appOptionsTarget by remember { mutableStateOf<AppEntry?>(null) }
    var romOptionsTarget by remember { mutableStateOf<RomEntry?>(null) }
    var imageTileToEdit by remember { mutableStateOf<ImageEntry?>(null) }
    // Holds the chosen recently played entry together with the anchor value reported with it.
    var recentlyPlayedTarget by remember { mutableStateOf<Pair<RecentlyPlayedEntry, Any>?>(null) }
    var appInfoToShow by remember { mutableStateOf<AppInfo?>(null) }
    var appDetailsToShow by remember { mutableStateOf<AppInfo?>(null) }
    // Passed to the app options dialog so it can vary its display-target choices on TV devices.
    val isTelevision = isTvDevice()
    val appLaunchHandler = rememberAppLaunchHandler()
    val scrollState = rememberScrollState()
    val showQuickPanel = remember { mutableStateOf(false) }
    var showPanelSettings by remember { mutableStateOf(false) }
    val showOnboarding = remember { mutableStateOf(false) }
    var onboardingStep by remember { mutableIntStateOf(0) }
    var menuButtonCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var canvasAreaCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Rebuilt on each composition so the titles follow the current string resources. The step
    // order matches the overlay's arguments below: first the menu button coordinates and
    // highlight, then the canvas area.
    val onboardingSteps = listOf(
        OnboardingStep(
            "canvas_menu_button",
            stringResource(R.string.onboarding_canvas_menu_title),
            stringResource(R.string.onboarding_canvas_menu_description)
        ),
        OnboardingStep(
            "canvas_area",
            stringResource(R.string.onboarding_canvas_area_title),
            stringResource(R.string.onboarding_canvas_area_description)
        )
    )

    val isCurrentPage = pagerState.currentPage == pageIndex
    val isCanvasEmpty = uiState.items.isEmpty()
    // Onboarding starts at step 0 only when this page is the visible one, has at least one item,
    // onboarding is not yet completed and edit mode is off. Edit mode is not a key, so toggling it
    // alone does not re-run this check.
    LaunchedEffect(isCurrentPage, uiState.pageId, isCanvasEmpty, onboardingCompleted.value) {
        if (isCurrentPage && !isCanvasEmpty && !onboardingCompleted.value && !uiState.layout.editMode) {
            onboardingStep = 0
            showOnboarding.value = true
        }
    }

    // Closes the quick panel whenever the reset trigger changes
    LaunchedEffect(resetTrigger) {
        showQuickPanel.value = false
    }

    val nowPlaying by mediaControlsViewModel.nowPlaying.collectAsState()
    val playbackProgress by mediaControlsViewModel.progress.collectAsState()
    val playbackPosition by mediaControlsViewModel.position.collectAsState()
    val playbackDuration by mediaControlsViewModel.duration.collectAsState()
    val panelShortcuts by panelShortcutSettings.shortcuts.collectAsState()

    // A horizontal layout does not scroll vertically, so the swipe-down check below ignores the
    // scroll position in that case.
    val isHorizontal = uiState.layout.orientation == Orientation.HORIZONTAL

    // The swipe gesture is enabled only while the setting is on and the panel is closed. The
    // opening condition holds when the layout is horizontal or the vertical scroll is at its top,
    // value 0, so pulling down mid-scroll still scrolls instead of opening the panel.
    Box(
        modifier = modifier
            .fillMaxSize()
            .swipeDownToOpen(
                quickPanelSettings.isSwipeDownEnabled && !showQuickPanel.value,
                { isHorizontal || scrollState.value == 0 },
                { showQuickPanel.value = true }
            )
    ) {
        // Arguments are positional, so their order must match CanvasContent's parameter list. The
        // first lambda maps each tapped element type to its action, and the second routes an
        // options target by type into one of the per-type state fields. Both when blocks are
        // exhaustive over the shown types.
        CanvasContent(
            uiState,
            { element ->
                when (element) {
                    is CanvasElement.App -> appLaunchHandler.launch(
                        context,
                        element.app,
                        appDisplayPreferences.getDisplayTarget(element.app.packageName)
                    )
                    is CanvasElement.Folder -> folderToOpen = element.entry
                    is CanvasElement.Game -> {
                        // The selected game is stored in the shared game info state first, because
                        // the details dialog below reads it from there rather than from a local
                        // variable.
                        gameInfoState.show(element.game)
                        showGameDetails = true
                    }
                    is CanvasElement.Rom -> launchPriteNex(
                        context,
                        element.rom,
                        priteNexViewModel,
                        appDisplayPreferences.getDisplayTarget(element.rom.packageName)
                    )
                    is CanvasElement.Image -> pickImage(element.id)
                    is CanvasElement.Menu -> showCanvasMenu = true
                }
            },
            { target ->
                when (target) {
                    is AppEntry -> appOptionsTarget = target
                    is RomEntry -> romOptionsTarget = target
                    is EsdeArtEntry -> esdeArtToEdit = target
                    is ImageEntry -> imageTileToEdit = target
                    is RemovableItem -> itemToRemove = target
                }
            },
            { itemId, offset -> canvasViewModel.moveItem(itemId, offset) },
            { request -> resizeTarget = request },
            { itemId -> canvasViewModel.bringToFront(itemId) },
            { item, width, height -> resizeTarget = ResizeRequest(item, width, height) },
            {
                // Opening the settings sheet while onboarding is showing ends onboarding for good
                // and resets its step, so the overlay does not cover the sheet.
                if (showOnboarding.value) {
                    showOnboarding.value = false
                    onboardingStep = 0
                    onboardingManager.markCanvasOnboardingCompleted()
                }
                showSettingsSheet = true
            },
            { canvasViewModel.setEditMode(!uiState.layout.editMode) },
            { itemToRemove = it },
            Modifier
                .fillMaxSize()
                .onGloballyPositioned { canvasAreaCoordinates = it },
            appWidgetHost,
            scrollState,
            { app -> appDisplayPreferences.launchApp(context, app) },
            { menuButtonCoordinates = it },
            { rom ->
                launchPriteNex(
                    context,
                    rom,
                    priteNexViewModel,
                    appDisplayPreferences.getDisplayTarget(rom.packageName)
                )
            },
            { entry, anchor -> recentlyPlayedTarget = entry to anchor }
        )

        // Both FABs are shown only in edit mode: Done, bottom-right, leaves edit mode, and Tidy,
        // bottom-left, asks the view model to tidy items.
        CanvasEditModeDoneFab(
            visible = uiState.layout.editMode,
            onClick = { canvasViewModel.setEditMode(false) },
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        CanvasEditModeTidyFab(
            visible = uiState.layout.editMode,
            onClick = { canvasViewModel.tidyItems() },
            modifier = Modifier.align(Alignment.BottomStart)
        )

        // Positional arguments again, fed from the media view model's flows and the quick panel
        // settings state. Each setter writes straight to the settings object, so panel edits
        // persist without passing through this screen's state.
        QuickPanelOverlay(
            playbackProgress,
            playbackDuration,
            showQuickPanel.value,
            playbackPosition,
            nowPlaying,
            null,
            panelShortcuts,
            quickPanelSettings.backgroundColor.longValue,
            { quickPanelSettings.setBackgroundColor(it) },
            quickPanelSettings.columns.intValue,
            { quickPanelSettings.setColumns(it) },
            quickPanelSettings.cornerRadius.floatValue,
            { quickPanelSettings.setCornerRadius(it) },
            quickPanelSettings.accentColor.longValue,
            { quickPanelSettings.setAccentColor(it) },
            { mediaControlsViewModel.skipToPrevious() },
            { mediaControlsViewModel.playPause() },
            { mediaControlsViewModel.skipToNext() },
            { mediaControlsViewModel.seekTo(it) },
            { mediaControlsViewModel.setVolume(it) },
            { showQuickPanel.value = false },
            {
                // Closes the panel before navigating away, so it is not still open when the user
                // returns.
                showQuickPanel.value = false
                onNavigateToSettings()
            },
            { },
            { },
            {
                // The panel and the shortcut editor are never shown together; the panel closes
                // before the editor opens.
                showQuickPanel.value = false
                showPanelSettings = true
            },
            panelShortcutSettings.maxShortcuts.intValue,
            { panelShortcutSettings.setMaxShortcuts(it) }
        )

        // The editor slides down from above, offset by its full negative height, over 300 ms. On
        // exit the fade lasts 200 ms, which is shorter than the 250 ms slide, so it becomes
        // invisible before the slide ends.
        AnimatedVisibility(
            visible = showPanelSettings,
            enter = slideInVertically(animationSpec = tween(300)) { -it } + fadeIn(tween(300)),
            exit = slideOutVertically(animationSpec = tween(250)) { -it } + fadeOut(tween(200))
        ) {
            PanelShortcutEditor(panelShortcuts, { showPanelSettings = false })
        }
    }

    // The sheet skips the partially expanded state, so it always opens fully expanded.
    if (showCanvasMenu) {
        ModalBottomSheet(
            onDismissRequest = { showCanvasMenu = false },
            sheetState = canvasMenuSheetState,
            containerColor = sheetContainerColor()
        ) {
            CanvasMenuSheetContent(
                resetTrigger,
                {
                    // The hide animation is awaited before the flag is cleared and the drawer
                    // opens. Removing the sheet from composition first would cut the animation
                    // short. invokeOnCompletion runs even if the hide coroutine is cancelled, so
                    // the sheet flag is still reset in that case.
                    coroutineScope.launch { canvasMenuSheetState.hide() }.invokeOnCompletion {
                        showCanvasMenu = false
                        onOpenAppDrawer()
                    }
                }
            )
        }
    }

    // Add options that need a choice open a dedicated picker dialog, while every other option is
    // added directly through addItem.
    if (showSettingsSheet) {
        CanvasSettingsSheet(
            uiState.layout,
            pagerState,
            totalPages,
            { option ->
                when (option) {
                    CanvasAddOption.APPS -> showAddAppsDialog = true
                    CanvasAddOption.APP_LIST -> showAppListDialog = true
                    CanvasAddOption.ROM -> showAddRomDialog = true
                    CanvasAddOption.WIDGET -> showWidgetPicker = true
                    CanvasAddOption.FANART -> showFanartPicker = true
                    else -> canvasViewModel.addItem(option)
                }
            },
            canvasViewModel::setOrientation,
            canvasViewModel::setGridSize,
            canvasViewModel::setSnapToGrid,
            canvasViewModel::setShowLabels,
            { canvasViewModel.resetLayout() },
            onNavigateToSettings,
            onPageSelected,
            onAddPage,
            {
                // Dismissing the sheet also clears the advanced flag, so the next plain open
                // starts in the basic view.
                showSettingsSheet = false
                showAdvancedSettings = false
            },
            { widgetPermissionHandler.requestBindPermission() },
            onRemovePage,
            showAdvancedSettings
        )
    }

    // Before ROM search opens, this page's index is recorded as the target. The pending-selection
    // effect above then adds the result only on the page whose index matches.
    if (showAddRomDialog) {
        CanvasAddRomDialog(
            recentRoms,
            { canvasViewModel.addRom(it) },
            {
                priteNexViewModel.setTargetPage(pageIndex)
                onOpenPriteNex()
            },
            { showAddRomDialog = false }
        )
    }

    // A new fanart item starts with the default content scale and with null tint and corner
    // radius.
    if (showFanartPicker) {
        EsdeArtPickerDialog(
            EsdeMediaType.Fanart,
            fanartDefaultContentScale(),
            null,
            null,
            R.string.canvas_esde_picker_title,
            { mediaType, contentScale, tintColor, cornerRadius ->
                canvasViewModel.addEsdeArt(mediaType, contentScale, tintColor, cornerRadius)
            },
            { showFanartPicker = false },
            onNavigateToSettings = onNavigateToSettings
        )
    }

    // Editing reuses the picker, pre-filled from the entry's config. Its remove action sets
    // itemToRemove before clearing the editor, so the confirmation dialog takes its place.
    esdeArtToEdit?.let { entry ->
        val config = entry.config
        EsdeArtPickerDialog(
            config.mediaType,
            config.contentScale,
            config.tintColor,
            config.cornerRadius,
            R.string.canvas_esde_chooser_title,
            { mediaType, contentScale, tintColor, cornerRadius ->
                canvasViewModel.updateEsdeArt(entry, mediaType, contentScale, tintColor, cornerRadius)
            },
            { esdeArtToEdit = null },
            {
                itemToRemove = entry.item
                esdeArtToEdit = null
            },
            onNavigateToSettings
        )
    }

    // A config without a border or scale setting opens with the border on and CROP, so the dialog
    // always has concrete values to show.
    imageTileToEdit?.let { entry ->
        val config = entry.config
        ImageTileSettingsDialog(
            config.padding,
            config.showBorder ?: true,
            config.contentScale ?: ContentScale2.CROP,
            config.tintColor,
            config.cornerRadius,
            { padding, showBorder, contentScale, tintColor, cornerRadius ->
                canvasViewModel.updateImage(entry, padding, showBorder, contentScale, tintColor, cornerRadius)
            },
            {
                itemToRemove = entry.item
                imageTileToEdit = null
            },
            { imageTileToEdit = null },
            onNavigateToSettings
        )
    }

    recentlyPlayedTarget?.let { target ->
        val entry = target.first
        RecentlyPlayedDialog(
            entry.rom.name,
            {
                launchPriteNex(
                    context,
                    entry.rom,
                    priteNexViewModel,
                    appDisplayPreferences.getDisplayTarget(entry.rom.packageName)
                )
            },
            { recentlyPlayedManager.remove(entry) },
            { recentlyPlayedTarget = null }
        )
    }

    if (showGameDetails) {
        val game = gameInfoState.selectedGame
        if (game != null) {
            GameDetailsDialog(
                game,
                onDismiss = { showGameDetails = false },
                onBack = { showGameDetails = false },
                showLaunchOptions = false
            )
        } else {
            LaunchedEffect(Unit) {
                showGameDetails = false
            }
        }
    }

    if (showWidgetPicker) {
        WidgetPickerDialog(
            appWidgetHost,
            { widgetId, providerInfo -> canvasViewModel.addWidget(widgetId, providerInfo) },
            { showWidgetPicker = false }
        )
    }

    // A stored tile spec for the item wins over the size in the request. For example, with a spec
    // of 3 by 2 the dialog starts at 3 by 2 whatever the request held. The request's own width and
    // height are passed again as separate later arguments.
    resizeTarget?.let { request ->
        val tileSpec = uiState.layout.tileSpecs[request.item.id]
        CanvasResizeDialog(
            request.item,
            tileSpec?.width ?: request.width,
            tileSpec?.height ?: request.height,
            { width, height -> canvasViewModel.resizeItem(request, width, height) },
            { resizeTarget = null },
            request.width,
            request.height,
            0,
            0
        )
    }

    // The full app list is passed twice, in different parameter positions, together with the page
    // index and a "canvas" source tag.
    if (showAppListDialog) {
        AppListDialog(apps, { showAppListDialog = false }, pageIndex, apps, "canvas")
    }

    folderToOpen?.let { entry ->
        val folder = entry.folder
        if (folder == null) {
            // A folder entry with no folder closes itself at once without showing anything.
            folderToOpen = null
        } else {
            // Cached until the folder's package list or the app list changes. Folder order is kept
            // and uninstalled packages are dropped. For example, folder [a, b, c] with only a and
            // c installed gives [a, c]. If two apps share a package name, associateBy keeps the
            // last one.
            val folderApps = remember(folder.packageNames, apps) {
                val appsByPackage = apps.associateBy { it.packageName }
                folder.packageNames.mapNotNull { appsByPackage[it] }
            }
            FolderDialog(
                folder.name,
                folderApps,
                folder.id,
                pageIndex,
                apps,
                "canvas",
                folder.color,
                folder.iconPath,
                { canvasViewModel.refreshFolder(folder) },
                { folderToOpen = null }
            )
        }
    }

    // The selection dialog closes itself only when a selection is confirmed and added.
    if (showAddAppsDialog) {
        AppSelectionDialog(
            apps,
            { },
            { showAddAppsDialog = false },
            true,
            { selected ->
                canvasViewModel.addApps(selected)
                showAddAppsDialog = false
            }
        )
    }

    // The widget host manager is passed along with the removal target, so the view model can act
    // on the host while it removes the item.
    itemToRemove?.let { target ->
        ConfirmationDialog(
            stringResource(R.string.canvas_remove_item_title),
            stringResource(R.string.canvas_remove_item_message),
            stringResource(R.string.canvas_remove_confirm),
            stringResource(R.string.canvas_remove_cancel),
            {
                canvasViewModel.removeItem(target, widgetHostManager)
                itemToRemove = null
            },
            { itemToRemove = null },
            Modifier
        )
    }

    // Opens the settings sheet directly in its advanced view; the ROM and app options dialogs use
    // this as a shortcut.
    val openAdvancedSettings = {
        showAdvancedSettings = true
        showSettingsSheet = true
    }

    romOptionsTarget?.let { entry ->
        val rom = entry.rom
        if (rom == null) {
            romOptionsTarget = null
        } else {
            // The extension is lowercased before the lookup, so a match does not depend on case.
            // When favorites are unsupported, the toggle callback is null.
            val supportsFavorites = EsdeFileTypes.gameExtensions.contains(rom.extension.lowercase())
            RomOptionsDialog(
                rom,
                { romOptionsTarget = null },
                { emulator -> canvasViewModel.setRomEmulator(rom, emulator) },
                { canvasViewModel.removeRom(entry) },
                contentScale = entry.config.contentScale ?: ContentScale2.CROP,
                onContentScaleChange = { scale -> canvasViewModel.setRomContentScale(entry, scale) },
                onOpenCanvasSettings = {
                    romOptionsTarget = null
                    openAdvancedSettings()
                },
                supportsFavorites = supportsFavorites,
                isFavorite = favoritesState.romIds.contains(rom.id),
                onToggleFavorite = if (supportsFavorites) {
                    { favorite -> favoritesManager.setFavorite(rom, favorite) }
                } else {
                    null
                },
                onNavigateToSettings = onNavigateToSettings
            )
        }
    }

    // Each action that leads elsewhere clears appOptionsTarget first, so only one dialog stays on
    // screen.
    appOptionsTarget?.let { entry ->
        val app = entry.app
        if (app == null) {
            appOptionsTarget = null
        } else {
            CanvasAppOptionsDialog(
                app,
                appDisplayPreferences.getDisplayTarget(app.packageName),
                isTelevision,
                { appOptionsTarget = null },
                { openAppSystemInfo(context, app) },
                { target -> appDisplayPreferences.setDisplayTarget(app.packageName, target) },
                {
                    canvasViewModel.removeApp(entry)
                    appOptionsTarget = null
                },
                {
                    appInfoToShow = app
                    appOptionsTarget = null
                },
                {
                    appDetailsToShow = app
                    appOptionsTarget = null
                },
                {
                    appOptionsTarget = null
                    openAdvancedSettings()
                },
                {
                    // Explicitly resets the advanced flag so this path always opens the basic
                    // settings view, even after an advanced open.
                    appOptionsTarget = null
                    showAdvancedSettings = false
                    showSettingsSheet = true
                },
                appDisplayPreferences.isLaunchOnExternalDisplay(app.packageName),
                { enabled -> appDisplayPreferences.setLaunchOnExternalDisplay(app.packageName, enabled) },
                onNavigateToSettings
            )
        }
    }

    appInfoToShow?.let { app ->
        AppInfoDialog(app.packageName, appVersionText(app), { appInfoToShow = null })
    }

    appDetailsToShow?.let { app ->
        AppDetailsDialog(app.packageName, app.label, { appDetailsToShow = null })
    }

    // Hosts any dialogs that the shared launch handler raises while launching apps from this page.
    appLaunchHandler.DialogHost()

    // Next closes any open settings sheet and advances the step index. Finish marks onboarding
    // completed, so the effect above will not show it again.
    if (showOnboarding.value) {
        CanvasOnboardingOverlay(
            onboardingSteps,
            onboardingStep,
            {
                showSettingsSheet = false
                onboardingStep += 1
            },
            {
                onboardingManager.markCanvasOnboardingCompleted()
                showOnboarding.value = false
                showSettingsSheet = false
            },
            Modifier,
            menuButtonCoordinates,
            canvasAreaCoordinates,
            { CanvasOnboardingMenuButtonHighlight() },
            { CanvasOnboardingAreaHighlight() }
        )
    }
}

/**
 * Bottom-right FAB with a check icon, padded 16 dp, that scales and fades in or out with its
 * visible flag.
 */
@Composable
fun CanvasEditModeDoneFab(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.padding(16.dp),
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut()
    ) {
        FloatingActionButton(onClick = onClick) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}

/**
 * Counterpart of the Done FAB with a list icon, for the bottom-start corner.
 */
@Composable
fun CanvasEditModeTidyFab(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.padding(16.dp),
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut()
    ) {
        FloatingActionButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
        }
    }
}

/**
 * Copy of the menu button drawn inside the onboarding overlay: a 42 dp box filled and bordered, 3
 * dp at 0.95 alpha, with the highlight color and 14 dp rounded corners.
 */
@Composable
fun CanvasOnboardingMenuButtonHighlight() {
    Box(
        modifier = Modifier
            .size(42.dp)
            .background(onboardingHighlightColor(), RoundedCornerShape(14.dp))
            .border(3.dp, onboardingHighlightColor().copy(alpha = 0.95f), RoundedCornerShape(14.dp)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = stringResource(R.string.canvas_menu),
            tint = Color.White
        )
    }
}

/**
 * Outlines the whole area it is given with a 2 dp highlight border and 12 dp rounded corners,
 * leaving the inside transparent.
 */
@Composable
fun CanvasOnboardingAreaHighlight() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(2.dp, onboardingHighlightColor(), RoundedCornerShape(12.dp))
    )
}

/**
 * Because the media type is fixed to Fanart, the when falls to its else branch and the result is
 * always CROP. Marquee alone would map to FIT.
 */
fun fanartDefaultContentScale(): ContentScale2 {
    val mediaType = EsdeMediaType.Fanart
    return when (mediaType) {
        EsdeMediaType.Marquee -> ContentScale2.FIT
        else -> ContentScale2.CROP
    }
}

/**
 * Starts the search for the ROM first and then opens the results screen on the display chosen for
 * the ROM's package. That way the search is already under way when the results screen opens.
 */
fun launchPriteNex(
    context: Context,
    rom: PinnedRomInfo,
    priteNexViewModel: PriteNexViewModel,
    displayTarget: DisplayTarget,
) {
    priteNexViewModel.search(rom)
    val intent = Intent(context, PriteNexResultsActivity::class.java)
    // NEW_TASK allows starting from a non-Activity context, and REORDER_TO_FRONT brings an
    // existing results activity forward instead of stacking another one.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    startActivityOnDisplay(context, rom.packageName, displayTarget, intent)
}
