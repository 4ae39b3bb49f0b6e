/*
 * Draws one page of apps, folders and pinned ROMs at absolute pixel offsets inside a vertically
 * scrolling box, whose inner height comes from calculateContentHeight over the current positions.
 * Saved positions come from the position manager's map for the page. An app or ROM with no entry
 * gets a free spot from FreePlacementHelper, checked against obstacles from folders, placed apps
 * and placed ROMs, and that spot is saved at once. Each drag drop goes through
 * DropPositionResolver, which returns the new position and an AlignmentState that is drawn as
 * guides. While rememberInitializedFloatyEngine reports floaty mode as active, engine positions
 * override saved ones for apps and folders, and every item receives the flag !isLocked &&
 * !isFloatyActive.
 */
package app.ui.compose

import android.support.v4.media.session.b_2
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alignment.AlignmentState
import app.effects.ConfettiStyle
import app.effects.rememberConfettiParties
import app.floaty.FloatyExplosion
import app.layout.calculateContentHeight
import app.providers.LocalAppDisplayPreferenceManager
import app.locals.LocalAppVisibilityManager
import app.locals.LocalFloatyModeManager
import app.providers.LocalFolderManager
import app.locals.LocalHomeTabManager
import app.locals.LocalIconPackManager
import app.locals.LocalLayoutPreferences
import app.locals.LocalPinnedRomManager
import app.managers.AppDisplayPreference
import app.managers.AppPositionManager
import app.model2.AppInfo
import app.model2.AppPosition
import app.model2.Folder
import app.jalvotec.PinnedRomInfo
import app.ui.compose.FloatyObstacleSpec
import app.ui.dialogs.rememberIsTvDevice
import app.ui.sheets.RomOptionsSheet
import app.ui.state.rememberDialogState
import jr.brian.home.R
import kotlinx.coroutines.launch
import app.confetti.KonfettiView

/**
 * Lays out apps, folders and pinned ROMs of one page at free positions. Items without a saved
 * position are placed at a free spot and that position is stored. In floaty mode the positions
 * come from the floaty engine and dragging is disabled.
 */
@Composable
fun FreePositionedAppsLayout(
    apps: List<AppInfo>,
    positionManager: AppPositionManager,
    onAppClick: (AppInfo) -> Unit,
    modifier: Modifier,
    pageIndex: Int,
    isLocked: Boolean,
    forceFloatyMode: Boolean = false,
    allApps: List<AppInfo>,
    explodeOnCollision: Boolean = false,
    motionInput: FloatyMotionInput? = null,
    onAppSecondaryAction: (AppInfo) -> Unit = {},
    roms: List<PinnedRomInfo> = emptyList(),
    onRomClick: (PinnedRomInfo) -> Unit = {},
    onRomRemove: (PinnedRomInfo) -> Unit = {},
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val homeTabManager = LocalHomeTabManager.current
    val displayPreferenceManager = LocalAppDisplayPreferenceManager.current
    val appVisibilityManager = LocalAppVisibilityManager.current
    val iconPackManager = LocalIconPackManager.current
    val folderManager = LocalFolderManager.current
    val floatyModeManager = LocalFloatyModeManager.current
    // Read once per composition and passed to every drop resolver call, so a change in the
    // preference affects the next drop.
    val snapEnabled = LocalLayoutPreferences.current.alignmentSnapEnabled.value
    val longPressMessage = stringResource(R.string.app_drawer_long_press_app_msg)
    // The flow starts from an empty list, so until its first emission no folders are drawn or
    // counted as obstacles.
    val folders by folderManager.getFolders(pageIndex, "apps").collectAsStateWithLifecycle(emptyList())

    // States keyed on pageIndex are recreated when the page changes, so size, drag and alignment
    // data never carry over from another page.
    var containerSize by remember(pageIndex) { mutableStateOf(IntSize.Zero) }
    var focusedIndex by remember(pageIndex) { mutableIntStateOf(0) }
    // Holds one requester per app in the same order as apps, and is rebuilt when the count or page
    // changes, so focusRequesters[index] in the app loop stays in range.
    val focusRequesters = remember(apps.size, pageIndex) { List(apps.size) { FocusRequester() } }
    val scrollState = remember(pageIndex) { ScrollState(0) }
    val pinnedRomManager = LocalPinnedRomManager.current
    var selectedRom by remember { mutableStateOf<PinnedRomInfo?>(null) }
    val appOptionsDialog = rememberDialogState()
    val appSizeDialog = rememberDialogState()
    val addToFolderDialog = rememberDialogState()
    val folderDialog = rememberDialogState()
    val isTvDevice = rememberIsTvDevice()
    // Apps are keyed by package name and ROMs by rom.id in this one map. A page with no entry
    // yields an empty map, so every item on it takes the free-placement branch.
    val positions: Map<String, AppPosition> = positionManager.positions[pageIndex] ?: emptyMap()

    // -1 means no app is being dragged; drag start sets the app's index and drag end resets it to
    // -1.
    var draggingIndex by remember(pageIndex) { mutableIntStateOf(-1) }
    var draggingRom by remember(pageIndex) { mutableStateOf<PinnedRomInfo?>(null) }
    var alignmentState by remember(pageIndex) { mutableStateOf(AlignmentState()) }

    // Spacing and padding are converted to pixels for the resolver and placement helper; at
    // density 2.0 these are 24px and 8px.
    val spacingPx = with(density) { 12.dp.toPx() }
    val paddingPx = with(density) { 4.dp.toPx() }
    // Rebuilt only when density or the pixel values change, so the same resolver serves every
    // recomposition in between.
    val dropResolver = remember(density, spacingPx, paddingPx) {
        DropPositionResolver(density, spacingPx, paddingPx)
    }
    val placementHelper = remember(density, paddingPx) { FreePlacementHelper(density, paddingPx) }
    // Written inside the Box content below, after the engine call above has already read it, so
    // the engine sees the height stored by the previous composition.
    var contentHeight by remember(pageIndex) { mutableFloatStateOf(0f) }
    // Incremented before each explosion is created, so every explosion gets a distinct number for
    // its key.
    var explosionCounter by remember { mutableIntStateOf(0) }
    var explosions by remember { mutableStateOf(emptyList<FloatyExplosion>()) }
    val explosionParties = rememberConfettiParties(ConfettiStyle.EXPLODE)

    val floatyEnabledForPage = floatyModeManager.isFloatyEnabled(pageIndex)
    // The engine is always returned, but its positions are only read when isFloatyActive is true.
    val (isFloatyActive, floatyEngine) = rememberInitializedFloatyEngine(
        forceFloatyMode,
        floatyEnabledForPage,
        pageIndex,
        apps,
        folders,
        positions,
        containerSize,
        contentHeight,
        density,
        motionInput,
    )

    // Keyed on Unit, so it runs only when this composable first enters, not on page changes.
    // firstOrNull makes it a no-op when there are no apps.
    LaunchedEffect(Unit) {
        focusRequesters.firstOrNull()?.requestFocus()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .onSizeChanged { containerSize = it }
    ) {
        // Derived from every item's position and the container size, so the scroll range reaches
        // items placed below the visible area.
        val contentHeightPx = calculateContentHeight(
            apps, folders, positions, containerSize, density, placementHelper, roms
        )
        contentHeight = contentHeightPx

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { contentHeightPx.toDp() })
        ) {
            // Guides are drawn only outside floaty mode, where the resolvers produce an alignment
            // on drop.
            if (!isFloatyActive) {
                AlignmentGuidesOverlay(alignmentState, null)
            }

            folders.forEachIndexed { _, folder ->
                val folderApps = allApps.filter { folder.appPackageNames.contains(it.packageName) }
                val folderPosition = folder.position
                // Engine positions are keyed by folder.id. Each axis falls back to the saved
                // folder position when floaty mode is off or the engine has no entry.
                val floatyPosition = if (isFloatyActive) floatyEngine.positions[folder.id] else null
                val x = floatyPosition?.x ?: folderPosition.x
                val y = floatyPosition?.y ?: folderPosition.y
                FolderItem(
                    folderApps,
                    x,
                    y,
                    FocusRequester(),
                    folderPosition.iconSize,
                    !isLocked && !isFloatyActive,
                    iconPackManager,
                    folder.name,
                    folder.color,
                    folder.iconName,
                    { folderDialog.show(folder) },
                    { newX: Float, newY: Float ->
                        if (!isFloatyActive) {
                            // The resolver is given the current apps, positions and folders so the
                            // drop can be checked and snapped against them. The resulting position
                            // is stored through a coroutine launched in this composition's scope.
                            val result = dropResolver.resolveFolderDrop(
                                folder, newX, newY, folderPosition.iconSize, containerSize,
                                contentHeightPx, apps, positions, folders, snapEnabled
                            )
                            alignmentState = result.alignment
                            scope.launch {
                                folderManager.updateFolderPosition(pageIndex, folder.id, result.position)
                            }
                        }
                    },
                    {
                        // Drag end clears the dragged index and resets the guides to an empty
                        // AlignmentState.
                        draggingIndex = -1
                        alignmentState = AlignmentState()
                    },
                    {},
                    { draggingIndex = -1 },
                    null,
                )
            }

            // Areas already taken by folders, apps and placed ROMs, used to find free spots.
            val obstacles = buildList {
                // Built once per composition, before any app is placed. An app that is given a
                // free spot in this pass is therefore not in the list when later items are placed.
                addAll(placementHelper.buildObstacles(apps, positions, folders))
                for (rom in roms) {
                    val romPosition = positions[rom.id]
                    // ROMs without a saved position add no obstacle. A saved ROM becomes a square
                    // of its icon size in pixels; for example, 80dp at density 2.5 gives 200px by
                    // 200px.
                    if (romPosition != null) {
                        val sizePx = with(density) { romPosition.iconSize.dp.toPx() }
                        add(FloatyObstacleSpec(rom.id, romPosition.x, romPosition.y, sizePx, sizePx))
                    }
                }
            }

            apps.forEachIndexed { index, app ->
                val savedPosition = positions[app.packageName]
                // Apps without a saved entry default to 64dp, while ROMs default to 80dp.
                val iconSize = savedPosition?.iconSize ?: 64f
                val iconSizePx = with(density) { iconSize.dp.toPx() }
                val (baseX, baseY) = if (savedPosition != null) {
                    Pair(savedPosition.x, savedPosition.y)
                } else {
                    // The spot is saved during this composition, so later compositions find it in
                    // positions and take the saved branch.
                    val freePosition = placementHelper.findPosition(
                        index, iconSizePx, obstacles, containerSize.width, contentHeightPx
                    )
                    positionManager.savePosition(
                        pageIndex,
                        AppPosition(app.packageName, freePosition.first, freePosition.second, iconSize)
                    )
                    freePosition
                }
                // As with folders, engine coordinates replace the base ones per axis, and only
                // while floaty mode is active.
                val floatyPosition = if (isFloatyActive) floatyEngine.positions[app.packageName] else null
                val x = floatyPosition?.x ?: baseX
                val y = floatyPosition?.y ?: baseY

                // Keying by package name keeps each item's composition state tied to its app when
                // the list order changes.
                key(app.packageName) {
                    FreePositionedAppItem(
                        app,
                        focusRequesters[index],
                        x,
                        y,
                        { newX: Float, newY: Float ->
                            if (!isFloatyActive) {
                                // The app's index is passed along with the current maps. The
                                // returned position is saved directly through the position
                                // manager, without a coroutine.
                                val result = dropResolver.resolveAppDrop(
                                    app, index, newX, newY, containerSize, contentHeightPx,
                                    apps, positions, folders, snapEnabled
                                )
                                alignmentState = result.alignment
                                positionManager.savePosition(pageIndex, result.position)
                            }
                        },
                        { onAppClick(app) },
                        {
                            // Long press opens the options dialog only when isLocked is true.
                            // Otherwise it shows the long-press message as a short toast.
                            if (isLocked) {
                                appOptionsDialog.show(app)
                            } else {
                                Toast.makeText(context, longPressMessage, Toast.LENGTH_SHORT).show()
                            }
                        },
                        { displayPreferenceManager.launchWithPreference(context, app) },
                        { focusedIndex = index },
                        !isLocked && !isFloatyActive,
                        iconSize,
                        { draggingIndex = index },
                        {
                            // Clears both the dragged index and the guides when an app drag ends.
                            draggingIndex = -1
                            alignmentState = AlignmentState()
                        },
                        iconPackManager,
                        explodeOnCollision && isFloatyActive,
                        { hitX: Float, hitY: Float ->
                            explosionCounter++
                            val explosion = FloatyExplosion.create(
                                explosionCounter, hitX, hitY, containerSize, contentHeightPx, explosionParties
                            )
                            // The list is replaced rather than changed in place so the state write
                            // triggers recomposition. The explosion is removed after awaitEnd
                            // returns in the launched coroutine.
                            explosions = explosions + explosion
                            scope.launch {
                                explosion.awaitEnd()
                                explosions = explosions - explosion
                            }
                        },
                        { onAppSecondaryAction(app) },
                    )
                }
            }

            // ROMs read only their saved or free-placed position; no engine position is looked up
            // for them.
            roms.forEach { rom ->
                val romPosition = positions[rom.id]
                val iconSize = romPosition?.iconSize ?: 80f
                val (x, y) = if (romPosition != null) {
                    Pair(romPosition.x, romPosition.y)
                } else {
                    val iconSizePx = with(density) { iconSize.dp.toPx() }
                    // ROM slots follow the app slots: with 5 apps, the ROM at list index 2 asks
                    // for slot 7.
                    val freePosition = placementHelper.findPosition(
                        apps.size + roms.indexOf(rom), iconSizePx, obstacles, containerSize.width, contentHeightPx
                    )
                    positionManager.savePosition(
                        pageIndex,
                        AppPosition(rom.id, freePosition.first, freePosition.second, iconSize)
                    )
                    freePosition
                }

                key(rom.id) {
                    FreePositionedRomItem(
                        rom,
                        x,
                        y,
                        { newX: Float, newY: Float ->
                            val result = dropResolver.resolveRomDrop(
                                rom, newX, newY, containerSize, contentHeightPx,
                                apps, positions, folders, roms, snapEnabled
                            )
                            // The ROM drop is resolved against apps, folders and all ROMs. Its
                            // position is saved, and its guides are drawn whenever floaty mode is
                            // off.
                            alignmentState = result.alignment
                            positionManager.savePosition(pageIndex, result.position)
                        },
                        { onRomClick(rom) },
                        { selectedRom = rom },
                        !isLocked && !isFloatyActive,
                        iconSize,
                        {
                            // Starting a ROM drag clears any app index and records the ROM being
                            // dragged.
                            draggingIndex = -1
                            draggingRom = rom
                        },
                        {
                            // Ending a ROM drag clears the recorded ROM and the guides.
                            draggingRom = null
                            alignmentState = AlignmentState()
                        },
                    )
                }
            }

            // One full-size confetti view is drawn per live explosion, keyed by explosion id, so
            // removing one explosion leaves the others running.
            explosions.forEach { explosion ->
                key(explosion.id) {
                    KonfettiView(modifier = Modifier.fillMaxSize(), parties = explosion.parties)
                }
            }
        }
    }

    b_2.c(
        appOptionsDialog,
        appSizeDialog,
        addToFolderDialog,
        folderDialog,
        pageIndex,
        allApps,
        context,
        isTvDevice,
        positionManager,
        displayPreferenceManager,
        scope,
        { packageName: String ->
            appVisibilityManager.hideApp(packageName, pageIndex)
            homeTabManager.refresh()
        },
    )

    // Copying the state into a local allows the smart cast to non-null inside the branch.
    val rom = selectedRom
    if (rom != null) {
        // Uses the same 80dp default as the ROM loop when the ROM has no saved entry.
        val romSize = positions[rom.id]?.iconSize ?: 80f
        val displayPreference = displayPreferenceManager.getAppDisplayPreference(rom.id)
        RomOptionsSheet(
            rom,
            { selectedRom = null },
            { targetPage: Int ->
                pinnedRomManager.moveToPage(pageIndex, targetPage, rom)
                // Every sheet action that ends the interaction sets selectedRom to null, which
                // removes the sheet on the next composition.
                selectedRom = null
            },
            {
                onRomRemove(rom)
                selectedRom = null
            },
            romSize,
            { newSize: Float ->
                positions[rom.id]?.let {
                    // Resizing keeps the saved id and coordinates and replaces only the size. A
                    // ROM with no saved entry gets nothing saved.
                    positionManager.savePosition(pageIndex, AppPosition(it.packageName, it.x, it.y, newSize))
                }
            },
            isTvDevice,
            displayPreference,
            { preference: AppDisplayPreference ->
                displayPreferenceManager.setAppDisplayPreference(rom.id, preference)
            },
        )
    }
}

/**
 * Returns whether floaty mode is active for the page together with the engine that moves the
 * items while it is.
 */
@Composable
fun rememberInitializedFloatyEngine(
    forceFloatyMode: Boolean,
    floatyEnabledForPage: Boolean,
    pageIndex: Int,
    apps: List<AppInfo>,
    folders: List<Folder>,
    positions: Map<String, AppPosition>,
    containerSize: IntSize,
    contentHeight: Float,
    density: Density,
    motionInput: FloatyMotionInput?,
): Pair<Boolean, FloatyEngine> {
    // Floaty mode is active when it is forced by the caller or enabled for this page.
    val isFloatyActive = forceFloatyMode || floatyEnabledForPage
    // One engine per page index; switching pages creates a new engine.
    val engine = remember(pageIndex) { FloatyEngine() }

    // Re-initializes when the mode, the app or folder count, the container size, the content
    // height or the page changes. Positions are not a key, so a moved item alone does not
    // re-initialize the engine.
    LaunchedEffect(isFloatyActive, apps.size, folders.size, containerSize, contentHeight, pageIndex) {
        if (isFloatyActive) {
            engine.initialize(apps, folders, positions, containerSize, contentHeight, density)
        }
    }

    // LaunchedEffect cancels the previous coroutine whenever a key changes, so run restarts with
    // the new size, height or motion input.
    LaunchedEffect(isFloatyActive, containerSize, contentHeight, motionInput) {
        if (isFloatyActive) {
            engine.run(containerSize, contentHeight, motionInput, density)
        }
    }

    // Clears the engine when floaty mode turns off, or when the page changes while the mode is
    // off.
    LaunchedEffect(isFloatyActive, pageIndex) {
        if (!isFloatyActive) {
            engine.clear()
        }
    }

    return Pair(isFloatyActive, engine)
}
