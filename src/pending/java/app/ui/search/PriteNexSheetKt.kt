/*
 * Shows a full-screen search sheet that filters ROM folders, and installed Android apps when
 * enabled, by a typed query, and lets the user launch or manage the matches. priteNexSheet owns
 * back handling and a flag that the body's support bar sets through onBackTarget; a back press
 * clears that flag before any later press closes the sheet. priteNexSheetBody collects folder,
 * loading, settings and app-list state, builds per-section indices with rememberSearchIndex,
 * merges them with rememberSearchResults and hands the list to romResultsGrid. Launching an entry,
 * launching with a chosen emulator, or running the caller's action each close the sheet
 * afterwards.
 */
@file:JvmName("PriteNexSheetKt")

package app.ui.search

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import apps.AppListViewModel
import components.navigationSupportBar
import app.layout.EsdeViewModel
import esde.RomLibrary
import grid.GridDimens
import brian.home.R
import launcher.RomLauncher
import manager.AppManager
import model.IndexedItem
import app.prefs.ColumnConfig as ResultLayout
import results.rememberSearchResults
import searchindex.rememberSearchIndex
import theme.sheetBackgroundColor

/**
 * Back is caught in two places: BackHandler covers system back dispatch, and the preview key
 * listener covers a Back key-up from key input. Both follow the same flag-then-close rule. The
 * sheet never hides itself; closing is left to the caller's onClose.
 */
@Composable
fun priteNexSheet(
    settingsLoader: EsdeViewModel,
    themeResolver: RomLauncher,
    buttonState: RomLibrary,
    wallpaperViewModel: AppListViewModel,
    managerContainer: AppManager,
    onAction: (IndexedItem) -> Unit,
    onClose: () -> Unit,
) {
    // Set to true only by the support bar's exit callback; in this code it is read only by the
    // back logic, where it makes one back press do nothing but clear it.
    val isOpen = remember { mutableStateOf(false) }
    // Keyed on onClose so a new close lambda from the caller replaces the captured one; isOpen is
    // a remembered state object and stays the same across recompositions.
    val dismissCallback: () -> Unit = remember(onClose) {
        {
            // The first back press only resets the flag, the next one closes the sheet
            if (isOpen.value) {
                isOpen.value = false
            } else {
                onClose()
            }
        }
    }
    BackHandler(onBack = dismissCallback)

    val homeR = sheetBackgroundColor()

    // onPreviewKeyEvent sees a key before focused children such as the grid or the text field, so
    // Back is caught even while they hold focus. Only KeyUp is consumed; a Back KeyDown returns
    // false and passes on, so one press leads to one decision, not two.
    Surface(
        modifier = Modifier.fillMaxSize().onPreviewKeyEvent(
            remember(onClose) {
                { event: KeyEvent ->
                    if (event.key == Key.Back && event.type == KeyEventType.KeyUp) {
                        if (isOpen.value) {
                            isOpen.value = false
                        } else {
                            onClose()
                        }
                        true
                    } else {
                        false
                    }
                }
            },
        ),
        color = homeR,
    ) {
        // onBackTarget arms the flag, so the next back press only clears it instead of closing.
        priteNexSheetBody(
            settingsLoader = settingsLoader,
            themeResolver = themeResolver,
            buttonState = buttonState,
            wallpaperViewModel = wallpaperViewModel,
            managerContainer = managerContainer,
            onAction = onAction,
            onClose = onClose,
            onBackTarget = { isOpen.value = true },
        )
    }
}

/**
 * Search text, the scroll key, the key-state map and grid focus all live here; the only way it
 * reaches back to the sheet is onBackTarget.
 */
@Composable
internal fun priteNexSheetBody(
    settingsLoader: EsdeViewModel,
    themeResolver: RomLauncher,
    buttonState: RomLibrary,
    wallpaperViewModel: AppListViewModel,
    managerContainer: AppManager,
    onAction: (IndexedItem) -> Unit,
    onClose: () -> Unit,
    onBackTarget: () -> Unit,
) {
    val context = LocalContext.current
    // Each flow is collected only while the lifecycle is at least started, so these values stop
    // updating while the app is in the background.
    val romFolders by buttonState.folders.collectAsStateWithLifecycle()
    val isLoading by buttonState.isLoading.collectAsStateWithLifecycle()
    val settings by settingsLoader.settings.collectAsStateWithLifecycle()
    val appListState by wallpaperViewModel.state.collectAsStateWithLifecycle()

    // Raw text as typed; the support bar shows this, while searching uses the trimmed copy below.
    var searchQuery by remember { mutableStateOf("") }
    // Trimming means "mario " and "mario" give the same key, so trailing spaces neither re-run the
    // index nor bump the scroll key.
    val query = searchQuery.trim()
    val emultars = settings.showAndroidApps

    // Keyed on the flag, so apps load on first composition with it on or when it turns on; turning
    // it off does not unload them, and the list is simply left out below.
    LaunchedEffect(emultars) {
        if (settings.showAndroidApps) {
            wallpaperViewModel.loadApps(context)
        }
    }

    // Returns per-section lists (classics, arcade, ps1, ps2, dreamcast, added) plus an isSearching
    // flag that the grid receives.
    val baseIndex = rememberSearchIndex(
        searchQuery = query,
        includeManuallyAdded = settings.showAndroidApps,
        jalvoTecItems = romFolders,
        showSfbaGames = settings.showSfbaGames,
    )

    val showGames = settings.showAndroidApps
    val androidApps = appListState.apps

    // Installed Android apps are searched next to the ROMs when enabled
    val hiddenIndices = remember(showGames, androidApps) {
        if (showGames) {
            androidApps.map {
                IndexedItem(
                    displayName = it.label,
                    filename = it.packageName,
                    section = "androidapps",
                )
            }
        } else {
            emptyList()
        }
    }

    val finalResults = rememberSearchResults(
        folders = romFolders,
        showSfbaGames = settings.showSfbaGames,
        query = query,
        precomputedClassics = baseIndex.classics,
        precomputedArcade = baseIndex.arcade,
        precomputedPs1 = baseIndex.ps1,
        precomputedPs2 = baseIndex.ps2,
        precomputedDc = baseIndex.dreamcast,
        precomputedAdded = baseIndex.added,
        precomputedHidden = hiddenIndices,
    )

    // Bumped each time the trimmed query changes to a non-empty value, so typing m, ma, mar gives
    // 1, 2, 3 and the grid gets a new key each time. The first run with an empty query and a later
    // clearing of the query leave it unchanged.
    var scrollResetKey by remember { mutableIntStateOf(0) }
    LaunchedEffect(query) {
        if (query.isNotEmpty()) {
            scrollResetKey++
        }
    }

    // Handed to the support bar as its key-state map; nothing here reads its contents.
    val mp3 = remember { SnapshotStateMap<String, Boolean>() }
    // True while focus is inside the grid. The support bar is removed from the column then and
    // comes back once focus leaves.
    val settled = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // Results area
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The empty message waits for loading to finish, so a library that is still loading is
            // not reported as having no matches.
            if (!isLoading && finalResults.isEmpty()) {
                Text(
                    text = stringResource(R.string.rom_search_no_results),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                )
            } else {
                // Every launch path (onLaunch, onLaunchWith, onEntryAction) closes the sheet right
                // after it starts, while favorites, hiding, metadata and image edits keep it open.
                // onMoveEntry passes the current merged list, so fromIndex and toIndex refer to
                // the order shown.
                romResultsGrid(
                    entries = finalResults,
                    isLoading = isLoading,
                    modifier = Modifier.fillMaxWidth(),
                    displayMode = ResultLayout.Row,
                    isSearching = baseIndex.isSearching,
                    alternateStartView = settings.alternateStartView,
                    showSfbaGames = settings.showSystemLabels,
                    columnCount = settings.gridColumns,
                    isFavorite = { entry -> settings.isFavorite(entry) },
                    isHidden = { entry -> settings.isHidden(entry) },
                    onFavoriteChanged = { entry, favorite -> settingsLoader.setFavorite(entry, favorite) },
                    onMoveEntry = { fromIndex, toIndex ->
                        settingsLoader.moveEntry(finalResults, fromIndex, toIndex)
                    },
                    onLaunch = { entry ->
                        themeResolver.launch(context, entry, settingsLoader, managerContainer)
                        onClose()
                    },
                    onUpdateEntry = { entry, field, value -> settingsLoader.updateEntry(entry, field, value) },
                    onOpenDetails = { entry -> settingsLoader.openDetails(entry) },
                    onUninstall = { entry -> managerContainer.uninstall(entry) },
                    onToggleFavorite = { entry -> settingsLoader.toggleFavorite(entry) },
                    onHideEntry = { entry -> settingsLoader.hideEntry(entry) },
                    onEditMetadata = { entry -> settingsLoader.editMetadata(entry) },
                    onShowMessage = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
                    onPickImage = { entry -> settingsLoader.pickCustomImage(entry) },
                    onSelectEntry = { entry -> settingsLoader.selectEntry(entry) },
                    onLaunchWith = { entry, emulator, core ->
                        themeResolver.launchWith(context, entry, emulator, core, settingsLoader, managerContainer)
                        onClose()
                    },
                    onEntryAction = { entry ->
                        onAction(entry)
                        onClose()
                    },
                    scrollResetKey = scrollResetKey,
                    onFocusInGridChanged = { settled.value = it },
                    contentPadding = PaddingValues(
                        start = GridDimens.EdgePadding,
                        top = 0.dp,
                        end = GridDimens.EdgePadding,
                        bottom = GridDimens.BottomPadding,
                    ),
                    highlightOneUiShadeRail = false,
                )
            }
        }

        // Navigation support bar
        if (!settled.value) {
            // Shows the typed text and takes input through onTextChanged. The layout block
            // measures the bar and places it at its own size at the origin, and clip = false lets
            // anything it draws outside those bounds stay visible. isSearchLoading is passed as
            // true here in every case.
            navigationSupportBar(
                title = searchQuery,
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { clip = false }
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(0, 0)
                        }
                    },
                isPs1Screen = false,
                isDcOrClassicsScreen = false,
                isSearchActive = true,
                isLoading = false,
                isSearchLoading = true,
                keyStates = mp3,
                onTextChanged = { searchQuery = it },
                onExitDcScreen = onBackTarget,
            )
        }
    }
}
