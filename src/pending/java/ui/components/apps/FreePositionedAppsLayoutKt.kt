/*
 * Renders one page of apps, folders and shortcuts at stored pixel coordinates inside a vertically
 * scrolling box, and hosts the dialogs those items open. FreePositionedAppsLayout reads the page's
 * saved positions and measures the content height. It gives any app or shortcut without a position
 * a free slot and saves that slot at once, then draws every item with remembered handler objects
 * for drag, click, focus and drop. When floaty mode is active, positions from the engine returned
 * by rememberInitializedFloatyEngine replace stored ones for apps and folders, and the grid
 * background, guides and dragging are switched off. Container size, drag index, guides, drop
 * effects and the selected shortcut live in remembered state that handlers write and later
 * recompositions read.
 */
@file:JvmName("FreePositionedAppsLayoutKt")

package ui.components.apps

import app.ui.ActionInvoker
import app.ui.AddItemCallback
import app.ui.DisplayChangeListener
import app.ui.StateResetAction
import app.ui.SuspendTask3
import app.ui.ToggleCounter

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import dialogs.rememberDialogState

import editing.IconSizeUpdater
import editing.SelectionClearAction

import effects.rememberEffectColors

import events.BoundAction

import floaty.DropEffect

import geometry.OccupiedArea

import guides.AlignmentGuides

import handlers.ComposePageBlock
import app.ui2.HomeEffectCoroutine
import app.ui2.StateSetter

import brian.home.R

import locals.LocalAppSearchRepository
import locals.LocalDisplaySettings
import locals.LocalFloatyPreferences
import locals.LocalFolderStore
import locals.LocalHomePageStore
import locals.LocalIconStore
import locals.LocalItemSettingsStore
import locals.LocalWidgetStore
import locals.StaticAction

import measure.calculateContentHeight

import model.AppFolder
import app.launcher.model2.AppInfo
import app.launcher.model2.AppPosition

import options.ShortcutOptionsDialog

import overlays.AppDialogsHost

import particles.ParticleEffect

import shortcuts.ShortcutItem

import app.launcher4.DisplayMode
import app.launcher4.ScreenLayoutStore

import util.isWideLayout

/**
 * Displays a free-positioned layout where apps can be dragged anywhere within a scrollable container.
 */
@Composable
fun FreePositionedAppsLayout(
    apps: List<AppInfo>,
    layoutStore: ScreenLayoutStore,
    onAppClick: (AppInfo) -> Unit,
    modifier: Modifier,
    pageIndex: Int,
    isAppDrawer: Boolean,
    isFloatyMode: Boolean = false,
    allApps: List<AppInfo>,
    showFloatyHighlight: Boolean = false,
    floatyConfig: FloatyConfig? = null,
    onMoveDrawerApp: (AppInfo) -> Unit = {},
    shortcuts: List<ShortcutItem> = emptyList(),
    onShortcutClick: (ShortcutItem) -> Unit = {},
    onShortcutRemove: (ShortcutItem) -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val appSearchRepository = LocalAppSearchRepository.current
    val itemSettingsStore = LocalItemSettingsStore.current
    val homePageStore = LocalHomePageStore.current
    val iconStore = LocalIconStore.current
    val folderStore = LocalFolderStore.current
    val floatyPreferences = LocalFloatyPreferences.current
    // Read from the display settings at composition time; later code passes both the value and its
    // ordinal into handler remember keys.
    var displayMode = LocalDisplaySettings.current.displayMode
    val longPressMessage = stringResource(R.string.app_drawer_long_press_app_msg)
    // Folders stored for this page under the "apps" key; the list starts empty and fills in once
    // the flow emits.
    val foldersState = folderStore.getFolders(pageIndex, "apps").collectAsState(emptyList())

    // Keyed on pageIndex, so moving to another page resets container size, focus, scroll, drag and
    // guide state instead of carrying over the previous page's values.
    val containerSizeState = remember(pageIndex) { mutableStateOf(IntSize.Zero) }
    val focusedIndexState = remember(pageIndex) { mutableIntStateOf(0) }
    // One requester per app, addressed by the app's index in apps. The list is rebuilt whenever
    // the app count or page changes, so it always has the same length as apps.
    val focusRequesters = remember(apps.size, pageIndex) { List(apps.size) { FocusRequester() } }
    val scrollState = remember(pageIndex) { ScrollState(0) }
    val widgetStore = LocalWidgetStore.current
    // Not keyed on the page; while it holds a shortcut, the shortcut options dialog at the end of
    // this function is shown.
    val selectedShortcutState: MutableState<ShortcutItem?> = remember { mutableStateOf(null) }
    val appOptionsDialog = rememberDialogState()
    val secondaryDialogState = rememberDialogState()
    val tertiaryDialogState = rememberDialogState()
    val folderDialogState = rememberDialogState()
    val wideLayout = isWideLayout()
    // Positions are keyed by item id: the package name for apps and the shortcut id for shortcuts.
    // A page with no entry yields an empty map, and every item then goes through free-slot
    // allocation.
    val pagePositions: Map<String, AppPosition> = layoutStore.positionsByPage[pageIndex] ?: emptyMap()
    // Starts at -1, which matches no app index.
    val draggingIndexState = remember(pageIndex) { mutableIntStateOf(-1) }
    val draggedShortcutState: MutableState<ShortcutItem?> = remember(pageIndex) { mutableStateOf(null) }
    val guidesState = remember(pageIndex) { mutableStateOf(AlignmentGuides()) }
    // At density 2.0 the 12 dp snap threshold becomes 24 px, and the 4 dp grid spacing below
    // becomes 8 px.
    val snapThresholdPx = with(density) { 12.dp.toPx() }
    val gridSpacingPx = with(density) { 4.dp.toPx() }
    // Rebuilt when density or either pixel value changes, so snapping always works in current
    // pixels.
    val snapCalculator = remember(density, snapThresholdPx, gridSpacingPx) {
        SnapCalculator(density, snapThresholdPx, gridSpacingPx)
    }
    val allocator = remember(density, gridSpacingPx) { FreePositionAllocator(density, gridSpacingPx) }
    val contentHeightState = remember(pageIndex) { mutableFloatStateOf(0f) }
    // Counter and list used by the drop handler; each entry in the list is rendered as a particle
    // effect at the end of the content box.
    val effectCounterState = remember { mutableIntStateOf(0) }
    val dropEffectsState = remember { mutableStateOf(emptyList<DropEffect>()) }
    val effectColors = rememberEffectColors()
    // A page can enable floaty on its own; the engine helper treats this flag and isFloatyMode as
    // alternatives.
    val isPageFloaty = floatyPreferences.isFloatyEnabled(pageIndex)

    val (isFloatyActive, engine) = rememberInitializedFloatyEngine(
        isFloatyMode,
        isPageFloaty,
        pageIndex,
        apps,
        foldersState.value,
        pagePositions,
        containerSizeState.value,
        contentHeightState.floatValue,
        density,
        floatyConfig
    )

    // Keyed on Unit, so it launches once when this composable enters composition, with the block
    // remembered at that time.
    LaunchedEffect(Unit, block = remember(focusRequesters) { FocusInitEffect(focusRequesters, null, 0) })

    // onSizeChanged writes the measured size into containerSizeState. Until the first measurement
    // the width is 0, which is what the allocator and handlers see on the first pass.
    Box(
        modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .onSizeChanged(remember(containerSizeState) { StateSetter(containerSizeState) })
    ) {
        // Recomputed on every recomposition from apps, folders, shortcuts and saved positions, so
        // the scrollable area grows as items are placed lower.
        val contentHeightPx = calculateContentHeight(
            apps,
            foldersState.value,
            pagePositions,
            containerSizeState.value,
            density,
            allocator,
            shortcuts
        )
        // Stored in state so rememberInitializedFloatyEngine receives the current height on the
        // next composition.
        contentHeightState.floatValue = contentHeightPx

        // The inner box is exactly the content height tall, which sets how far the outer box can
        // scroll.
        Box(Modifier.fillMaxWidth().height(with(density) { contentHeightPx.toDp() })) {
            // The grid backdrop appears only in grid display mode on a home page with floaty off.
            if (!isFloatyActive && !isAppDrawer && displayMode == DisplayMode.GRID) {
                GridBackground(gridSpacingPx, null)
            }
            if (!isFloatyActive) {
                AlignmentGuidesOverlay(guidesState.value, null)
            }

            for (folder in foldersState.value) {
                // Folder members are resolved from allApps rather than this page's apps, by
                // testing whether each package name is in the folder's id list.
                val folderApps = allApps.filter { folder.appIds.contains(it.packageName) }
                val position = folder.position
                // The engine's position is used only when floaty is active and the engine has an
                // entry for this folder id; otherwise the stored folder position applies.
                val floatyPosition = if (isFloatyActive) engine.positions[folder.id] else null
                val x = floatyPosition?.x ?: position.x
                val y = floatyPosition?.y ?: position.y
                val onFolderClick = remember(folderDialogState, folder) {
                    BoundAction(13, folderDialogState, folder)
                }
                // The long key list makes sure the handler is rebuilt whenever any value it
                // captures changes; otherwise a drag would snap against stale positions or a stale
                // height.
                val onFolderDrag = remember(
                    isFloatyActive, snapCalculator, position, containerSizeState, contentHeightPx, apps,
                    pagePositions, foldersState, folder, displayMode.ordinal, guidesState, scope, folderStore,
                    pageIndex
                ) {
                    FolderDragHandler(
                        isFloatyActive, snapCalculator, position, contentHeightPx, apps, pagePositions, folder,
                        displayMode, scope, containerSizeState, foldersState, guidesState, folderStore, pageIndex
                    )
                }
                val onFolderDragStart = remember(draggingIndexState, guidesState) {
                    ToggleCounter(draggingIndexState, guidesState, 2)
                }
                val onFolderLongClick = remember { StaticAction(29) }
                val onFolderDragEnd = remember(draggingIndexState) { IndexReset(draggingIndexState, 0) }
                // Dragging is enabled only on home pages with floaty off, the same rule used for
                // apps below.
                FolderIcon(
                    folderApps,
                    x,
                    y,
                    FocusRequester(),
                    position.iconSize,
                    !isAppDrawer && !isFloatyActive,
                    iconStore,
                    folder.name,
                    folder.color,
                    folder.iconPath,
                    onFolderClick,
                    onFolderDrag,
                    onFolderDragStart,
                    onFolderLongClick,
                    onFolderDragEnd,
                    null
                )
            }

            // Areas already taken by apps, folders and placed shortcuts, used to find free slots.
            val occupiedAreas = buildList {
                // Apps and folders with positions come from the allocator. Shortcuts are added
                // only if they have a saved position, each as a square of its icon size: 80 dp at
                // density 2.0 gives a 160 by 160 px area.
                addAll(allocator.occupiedAreas(apps, pagePositions, foldersState.value))
                for (shortcut in shortcuts) {
                    val position = pagePositions[shortcut.id]
                    if (position != null) {
                        val sizePx = with(density) { position.iconSize.dp.toPx() }
                        add(OccupiedArea(shortcut.id, position.x, position.y, sizePx, sizePx))
                    }
                }
            }

            // Apps are laid out in list order, and the index also selects the focus requester and
            // is passed to the allocator.
            apps.forEachIndexed { index, app ->
                val position = pagePositions[app.packageName]
                // Apps without a saved size use 64 dp.
                val iconSize = position?.iconSize ?: 64f
                val iconSizePx = with(density) { iconSize.dp.toPx() }
                // Apps without a saved position get the next free slot, which is stored right away.
                val slot = if (position != null) {
                    Pair(position.x, position.y)
                } else {
                    // The free slot is sought among occupiedAreas, within the current container
                    // width and content height.
                    val free = allocator.nextFreePosition(
                        index, iconSizePx, occupiedAreas, containerSizeState.value.width, contentHeightPx
                    )
                    // Saved immediately, so on later compositions the app is found in
                    // pagePositions and keeps this slot.
                    layoutStore.savePosition(pageIndex, AppPosition(app.packageName, free.first, free.second, iconSize))
                    free
                }
                val floatyPosition = if (isFloatyActive) engine.positions[app.packageName] else null
                val x = floatyPosition?.x ?: slot.first
                val y = floatyPosition?.y ?: slot.second

                // Keying on the package name keeps each item's remembered handlers with the same
                // app when the list order changes.
                key(app.packageName) {
                    val focusRequester = focusRequesters[index]
                    val dragEnabled = !isAppDrawer && !isFloatyActive
                    // The highlight needs both the caller's flag and active floaty mode.
                    val highlight = showFloatyHighlight && isFloatyActive
                    // As with folders, every value the drag handler captures is a key, so the
                    // handler is rebuilt rather than left working on stale layout data.
                    val onDrag = remember(
                        isFloatyActive, layoutStore, pageIndex, app, snapCalculator, index, containerSizeState,
                        contentHeightPx, apps, pagePositions, foldersState, displayMode.ordinal, guidesState
                    ) {
                        AppDragHandler(
                            isFloatyActive, layoutStore, pageIndex, app, snapCalculator, index, contentHeightPx,
                            apps, pagePositions, displayMode, containerSizeState, foldersState, guidesState
                        )
                    }
                    val onClick = remember(onAppClick, app) { AppCallback(onAppClick, app, 0) }
                    val onLongClick = remember(isAppDrawer, appOptionsDialog, app, context, longPressMessage) {
                        ComposePageBlock(isAppDrawer, appOptionsDialog, app, context, longPressMessage)
                    }
                    val onSecondaryAction = remember(context, app, itemSettingsStore) {
                        AppSecondaryAction(context, app, itemSettingsStore)
                    }
                    val onFocused = remember(focusedIndexState, index) { IndexSetter(index, 0, focusedIndexState) }
                    val onDragStart = remember(draggingIndexState, index) { IndexSetter(index, 1, draggingIndexState) }
                    val onDragEnd = remember(draggingIndexState, guidesState) {
                        ToggleCounter(draggingIndexState, guidesState, 3)
                    }
                    // Drop effects are added to dropEffectsState, which the loop at the end of the
                    // content box renders as particles.
                    val onDrop = remember(containerSizeState, contentHeightPx, effectColors, scope) {
                        DropEffectLauncher(
                            contentHeightPx, effectColors, scope, containerSizeState, effectCounterState,
                            dropEffectsState
                        )
                    }
                    val onMove = remember(onMoveDrawerApp, app) { AppCallback(onMoveDrawerApp, app, 1) }
                    FreePositionedAppItem(
                        app,
                        focusRequester,
                        x,
                        y,
                        onDrag,
                        onClick,
                        onLongClick,
                        onSecondaryAction,
                        onFocused,
                        dragEnabled,
                        iconSize,
                        onDragStart,
                        onDragEnd,
                        iconStore,
                        highlight,
                        onDrop,
                        onMove
                    )
                }
            }

            // Shortcuts default to 80 dp. Their allocator index continues after the apps: with 5
            // apps, the shortcut at list position 2 uses index 7.
            for (shortcut in shortcuts) {
                val position = pagePositions[shortcut.id]
                val iconSize = position?.iconSize ?: 80f
                val slot = if (position != null) {
                    Pair(position.x, position.y)
                } else {
                    val sizePx = with(density) { iconSize.dp.toPx() }
                    val free = allocator.nextFreePosition(
                        shortcuts.indexOf(shortcut) + apps.size,
                        sizePx,
                        occupiedAreas,
                        containerSizeState.value.width,
                        contentHeightPx
                    )
                    // As with apps, the new slot is saved immediately so later compositions read
                    // it back from pagePositions.
                    layoutStore.savePosition(pageIndex, AppPosition(shortcut.id, free.first, free.second, iconSize))
                    free
                }

                // Shortcuts are always drawn at their stored or newly allocated slot; the floaty
                // engine is not consulted for them.
                key(shortcut.id) {
                    val onDrag = remember(
                        layoutStore, pageIndex, shortcut, snapCalculator, containerSizeState, contentHeightPx, apps,
                        pagePositions, foldersState, shortcuts, displayMode.ordinal, guidesState
                    ) {
                        ShortcutDragHandler(
                            layoutStore, pageIndex, shortcut, snapCalculator, contentHeightPx, apps, pagePositions,
                            shortcuts, displayMode, containerSizeState, foldersState, guidesState
                        )
                    }
                    val onClick = remember(onShortcutClick, shortcut) { ShortcutCallback(onShortcutClick, shortcut) }
                    // Long-pressing a shortcut works through selectedShortcutState, which opens
                    // the options dialog at the end of this function.
                    val onLongClick = remember(shortcut) { BoundAction(12, shortcut, selectedShortcutState) }
                    val onDragStart = remember(draggingIndexState, draggedShortcutState, shortcut) {
                        ActionInvoker(shortcut, draggingIndexState, draggedShortcutState, 23)
                    }
                    val onDragEnd = remember(draggedShortcutState, guidesState) {
                        StateResetAction(draggedShortcutState, guidesState, 9)
                    }
                    ShortcutIcon(
                        shortcut,
                        slot.first,
                        slot.second,
                        onDrag,
                        onClick,
                        onLongClick,
                        !isAppDrawer,
                        iconSize,
                        onDragStart,
                        onDragEnd
                    )
                }
            }

            // Each effect is keyed by its id, so running particle animations keep their state when
            // other effects are added or removed.
            for (effect in dropEffectsState.value) {
                key(effect.id) {
                    ParticleEffect(Modifier.fillMaxSize(), effect.config, null)
                }
            }
        }
    }

    // The dialogs are placed after the scrolling box, outside the scrolled content.
    AppDialogsHost(
        appOptionsDialog,
        secondaryDialogState,
        tertiaryDialogState,
        folderDialogState,
        pageIndex,
        allApps,
        context,
        wideLayout,
        layoutStore,
        itemSettingsStore,
        scope,
        remember(homePageStore, pageIndex, appSearchRepository) {
            SuspendTask3(homePageStore, pageIndex, appSearchRepository, null, 1)
        }
    )

    // The options dialog stays visible while a shortcut is selected.
    val selectedShortcut = selectedShortcutState.value
    if (selectedShortcut != null) {
        // Uses the same 80 dp default as shortcut drawing, so the dialog shows the size the icon
        // is drawn at.
        val iconSize = pagePositions[selectedShortcut.id]?.iconSize ?: 80f
        val settings = itemSettingsStore.getSettings(selectedShortcut.id)
        // Remembered with no keys, so the same dismiss action is reused for every selected
        // shortcut.
        val onDismiss = remember { SelectionClearAction(selectedShortcutState, 6) }
        val onAddToWidgets = remember(widgetStore, pageIndex, selectedShortcut) {
            AddItemCallback(widgetStore, pageIndex, selectedShortcut, selectedShortcutState, 1)
        }
        val onRemove = remember(onShortcutRemove, selectedShortcut) {
            ActionInvoker(onShortcutRemove, selectedShortcut, selectedShortcutState, 24)
        }
        val onIconSizeChange = remember(pagePositions, selectedShortcut, layoutStore, pageIndex) {
            IconSizeUpdater(pagePositions, selectedShortcut, layoutStore, pageIndex)
        }
        val onSettingsChange = remember(itemSettingsStore, selectedShortcut) {
            DisplayChangeListener(itemSettingsStore, selectedShortcut, 1)
        }
        ShortcutOptionsDialog(
            selectedShortcut,
            onDismiss,
            onAddToWidgets,
            onRemove,
            iconSize,
            onIconSizeChange,
            wideLayout,
            settings,
            onSettingsChange
        )
    }
}

/**
 * Creates the floaty engine for the page and keeps it in sync with the layout.
 * Returns whether floaty mode is active together with the engine.
 */
@Composable
fun rememberInitializedFloatyEngine(
    isFloatyMode: Boolean,
    isPageFloaty: Boolean,
    pageIndex: Int,
    apps: List<AppInfo>,
    folders: List<AppFolder>,
    positions: Map<String, AppPosition>,
    containerSize: IntSize,
    contentHeight: Float,
    density: Density,
    config: FloatyConfig?
): Pair<Boolean, FloatyEngine> {
    // Floaty mode is active if either the caller asks for it or the page has it enabled.
    val isActive = isFloatyMode || isPageFloaty
    // One engine per page index; changing the page creates a new engine, and its positions start
    // from what the init effect supplies.
    val engine = remember(pageIndex) { FloatyEngine() }

    // The block captures the full lists, positions and density. The LaunchedEffect below restarts
    // only when activity, item counts, container size, content height or page change. A new block
    // alone does not relaunch it, so the running effect keeps the values it started with.
    val initEffect = remember(isActive, containerSize, contentHeight, apps, positions, density, folders, engine) {
        FloatyEngineInitEffect(isActive, containerSize, contentHeight, apps, folders, engine, positions, density, null)
    }
    LaunchedEffect(isActive, apps.size, folders.size, containerSize, contentHeight, pageIndex, block = initEffect)

    val runEffect = remember(isActive, containerSize, contentHeight, engine, config, density) {
        FloatyEngineRunEffect(isActive, containerSize, contentHeight, engine, config, density, null)
    }
    // Restarts when activity, container size, content height or config change, cancelling the
    // previous run.
    LaunchedEffect(isActive, containerSize, contentHeight, config, block = runEffect)

    val activationEffect = remember(isActive, engine) { HomeEffectCoroutine(isActive, engine, null, 2) }
    // Restarts when activity or page changes, with the block remembered for the current activity
    // and engine.
    LaunchedEffect(isActive, pageIndex, activationEffect)

    // Callers read positions from the engine only when the returned flag is true.
    return Pair(isActive, engine)
}
