/*
 * Renders the apps page of a modal as a loading spinner, an empty state, or the apps as a list or
 * an alphabetized grid, together with the dialogs opened from it and a timed game in which the
 * player taps apps until none are left. AppsModalContent reads its managers from composition
 * locals, narrows the app set, owns every dialog state and all game state, and passes a flat set
 * of values to AppsContentLayout, which chooses AppList or ModalAppSelectionContent. Taps reported
 * through onGameAppClick add packages to a found set, and a LaunchedEffect counts down the timer.
 * FloatyGameOverlay shows the result, and GameTopBar shows the level and time left while a round
 * is running.
 */
@file:JvmName("AppsModalContent")

package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.AppCustomizationManager
import app.data.AppDisplayPreferences
import app.launcher.launchApp
import app.launcher.openAppSettings
import app.model2.AppInfo
import app.model2.Folder
import app.settings.ui.SettingsEffects
import app.ui.common.AppOptionsDialog
import app.esde.rememberDialogState
import app.ui.components.AppList
import app.ui.components.GridContentPadding
import app.ui.components.HiddenAppsDialog
import app.ui.dialogs.AppInfoDialog
import app.ui.dialogs.AppPickerDialog
import ui.components.dialog.AppsTabOptionsDialog
import ui.components.dialog.FolderContentsDialog
import app.ui.dialog.RenameAppDialog
import app.ui.dialogs.ScreenOptionsDialog
import app.ui.grid.AppGrid
import app.ui.locals.LocalAppCustomizationManager
import app.ui.locals.LocalAppDisplayPreferences
import app.ui.locals.LocalFloatyModeState
import app.providers.LocalFolderManager
import app.ui.locals.LocalGridSettings
import app.providers.LocalHiddenAppsManager
import app.ui.locals.LocalSettingsStore
import app.ui.state.rememberItemPositions
import app.ui.state.rememberLaunchOption
import app.ui.util.rememberAppLabel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Apps content of the modal: either a list or a grid of apps, plus the floaty game mode.
 */
@Composable
fun AppsContentLayout(
    apps: List<AppInfo>,
    allApps: List<AppInfo>,
    appPreferences: AppDisplayPreferences,
    useListLayout: Boolean,
    launchOption: Boolean,
    customizationManager: AppCustomizationManager,
    displayId: Int,
    showAppNames: Boolean,
    columns: Int,
    itemPositions: SnapshotStateMap<String, Rect>,
    onAppReorder: (List<AppInfo>) -> Unit,
    onDismiss: () -> Unit,
    onAppLongClick: (AppInfo) -> Unit,
    isGameMode: Boolean,
    gamePadding: GridContentPadding?,
    onGameAppClick: (AppInfo) -> Unit,
    folders: List<Folder>,
    onFolderClick: (Folder) -> Unit,
    isEditing: Boolean,
    gridState: LazyGridState,
    nestedScrollConnection: NestedScrollConnection
) {
    // The context is captured for launchApp, and the scope is used to scroll the grid back to its
    // first item after a launch from the grid.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Each launch path calls launchApp and then onDismiss, so the modal closes right after the app
    // is started. Only the grid paths also reset the scroll position.
    if (useListLayout) {
        AppList(
            apps,
            appPreferences,
            { app ->
                launchApp(context, app, customizationManager, launchOption)
                onDismiss()
            },
            Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            displayId,
            showAppNames,
            true,
            allApps,
            isGameMode,
            gamePadding,
            onGameAppClick,
            null
        )
    } else {
        // onFolderAppClick calls launchApp without launchOption, so apps launched from inside a
        // folder use launchApp's default for that parameter.
        ModalAppSelectionContent(
            apps = apps,
            columns = columns,
            itemPositions = itemPositions,
            onAppReorder = onAppReorder,
            onAppClick = { app ->
                launchApp(context, app, customizationManager, launchOption)
                onDismiss()
                coroutineScope.launch { gridState.scrollToItem(0) }
            },
            onAppLongClick = onAppLongClick,
            onFolderAppClick = { app ->
                launchApp(context, app, customizationManager)
                onDismiss()
                coroutineScope.launch { gridState.scrollToItem(0) }
            },
            allApps = allApps,
            folders = folders,
            onFolderClick = onFolderClick,
            isEditing = isEditing,
            gridState = gridState,
            nestedScrollConnection = nestedScrollConnection
        )
    }
}

/**
 * Owns all state for the apps page, including dialog states, the scroll connection and the game
 * fields. Dialogs are composed ahead of the main Box and are driven only by each DialogState's
 * open flag and selected item.
 */
@Composable
fun AppsModalContent(
    modifier: Modifier,
    apps: List<AppInfo>,
    allApps: List<AppInfo>,
    isLoading: Boolean,
    allowHiding: Boolean = true,
    selectedPackages: List<String>,
    displayId: Int,
    isEditing: Boolean,
    useListLayout: Boolean = false,
    onGameActiveChange: (Boolean) -> Unit = {},
    onExitGame: () -> Unit = {},
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val gridSettings = LocalGridSettings.current
    val customizationManager = LocalAppCustomizationManager.current
    val appPreferences = LocalAppDisplayPreferences.current
    val folderManager = LocalFolderManager.current
    val settingsStore = LocalSettingsStore.current
    val floatyMode = LocalFloatyModeState.current

    // Collecting the settings here lets the tab options dialog read appsOptionEnabled, and
    // recomposes this screen when it changes.
    val settings by settingsStore.settings.collectAsState()
    SettingsEffects(settings, settingsStore)

    // The initial empty list means folders count as absent until the flow first emits, so the
    // empty-state check can briefly see no folders.
    val folders by folderManager.getFolders(displayId, "apps").collectAsState(initial = emptyList())
    // The preference map is keyed by display, and a display with no entry shows app names by
    // default.
    val showAppNames = appPreferences.showAppNames.collectAsState().value[displayId] ?: true

    // Preferences for a display are loaded again whenever displayId changes.
    LaunchedEffect(displayId) {
        appPreferences.loadForDisplay(displayId)
    }

    val launchOption = rememberLaunchOption()
    val appOptionsDialog = rememberDialogState()
    val appInfoDialog = rememberDialogState()
    val renameDialog = rememberDialogState()
    val folderDialog = rememberDialogState()
    val screenOptionsDialog = rememberDialogState()
    val tabOptionsDialog = rememberDialogState()
    val hiddenAppsDialog = rememberDialogState()
    val appPickerDialog = rememberDialogState()
    val itemPositions = rememberItemPositions()
    val coroutineScope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    // The overscroll flag and job are remembered here so they outlive recompositions. The
    // connection is built once with no keys, and every holder passed to it is itself remembered,
    // so it keeps referring to the same objects.
    val isOverscrolling = remember { mutableStateOf(false) }
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    val nestedScrollConnection = remember {
        ModalScrollConnection(gridState, isOverscrolling, overscrollJob, coroutineScope)
    }

    // The challenge limits the shown apps; the game mode additionally hides apps already found
    val challengeActive = floatyMode.isAvailable() && floatyMode.enabled.value
    // For example, a limit of 5 with 12 apps shows the first 5. A limit of 0 or below shows all
    // 12.
    val appLimit = floatyMode.appLimit()
    val isGameMode = challengeActive && floatyMode.gameMode.value
    val visibleApps = if (challengeActive && appLimit > 0) apps.take(appLimit) else apps

    // foundApps is keyed only by display, while the other game fields are also keyed by game mode.
    // The reset effect below clears all of them together anyway.
    var foundApps by remember(displayId) { mutableStateOf(emptySet<String>()) }
    var level by remember(displayId, isGameMode) { mutableIntStateOf(1) }
    var timeLeft by remember(displayId, isGameMode) { mutableIntStateOf(0) }
    var isRunning by remember(displayId, isGameMode) { mutableStateOf(false) }
    var hasWon by remember(displayId, isGameMode) { mutableStateOf(false) }
    var isTimeUp by remember(displayId, isGameMode) { mutableStateOf(false) }
    var isGameOver by remember(displayId, isGameMode) { mutableStateOf(false) }

    // The countdown restarts whenever running, level, app count or mode changes. Each pass waits
    // one second and then decrements, so timeLeft 3 takes about three seconds to reach 0. The loop
    // re-reads isRunning on every pass, so a win stops the countdown at its next tick.
    LaunchedEffect(isRunning, level, visibleApps.size, isGameMode) {
        if (isGameMode && isRunning && !isGameOver) {
            while (timeLeft > 0 && isRunning) {
                delay(1000L)
                timeLeft--
            }
            // Checking isRunning again keeps a round the player already won from being marked as
            // time up. Only a round still running with apps left to find ends as time up.
            if (isRunning && foundApps.size < visibleApps.size) {
                isTimeUp = true
                isRunning = false
            }
        }
    }

    // This runs on first composition and whenever the visible list, the mode or the display
    // changes, returning the game to level 1 and stopped.
    LaunchedEffect(visibleApps, isGameMode, displayId) {
        foundApps = emptySet()
        level = 1
        timeLeft = 0
        hasWon = false
        isTimeUp = false
        isGameOver = false
        isRunning = false
    }

    // In game mode each app the player taps drops out of the displayed list. Outside game mode
    // every visible app stays.
    val displayedApps = if (isGameMode) {
        visibleApps.filter { !foundApps.contains(it.packageName) }
    } else {
        visibleApps
    }

    // This padding is applied only while a round is running.
    val gamePadding = GridContentPadding(0.dp, 56.dp, 8.dp, 0.dp, 8.dp)

    (appOptionsDialog.selectedItem as AppInfo?)?.let { app ->
        if (appOptionsDialog.isOpen()) {
            // Including hiddenAppsMap in the remember keys makes isHidden re-query the manager
            // each time the hidden set emits, so the dialog's toggle reflects the latest state.
            val hiddenAppsManager = LocalHiddenAppsManager.current
            val hiddenAppsMap by hiddenAppsManager.hiddenApps.collectAsState()
            val isHidden = remember(app, displayId, hiddenAppsMap) {
                hiddenAppsManager.getHiddenApps(displayId).contains(app.packageName)
            }
            // The toggle is handed to the dialog only when allowHiding is true. Otherwise null is
            // passed.
            val toggleHidden: () -> Unit = {
                if (isHidden) {
                    hiddenAppsManager.unhideApp(displayId, app.packageName)
                } else {
                    hiddenAppsManager.hideApp(displayId, app.packageName)
                }
            }
            // The details and rename actions close this dialog before opening the next one with
            // the same app, so only one app dialog is open at a time.
            AppOptionsDialog(
                rememberAppLabel(app),
                customizationManager.getCustomization(app.packageName),
                null,
                iconSize = 64f,
                onDismiss = appOptionsDialog::close,
                onAppInfoClick = { openAppSettings(context, app) },
                onCustomizationChange = { customizationManager.setCustomization(app.packageName, it) },
                onIconPreview = {},
                onToggleHidden = if (allowHiding) toggleHidden else null,
                onDetailsClick = {
                    appOptionsDialog.close()
                    appInfoDialog.open(app)
                },
                onRenameClick = {
                    appOptionsDialog.close()
                    renameDialog.open(app)
                }
            )
        }
    }

    (appInfoDialog.selectedItem as AppInfo?)?.let { app ->
        if (appInfoDialog.isOpen()) {
            AppInfoDialog(app.packageName, rememberAppLabel(app), appInfoDialog::close)
        }
    }

    (renameDialog.selectedItem as AppInfo?)?.let { app ->
        if (renameDialog.isOpen()) {
            RenameAppDialog(app.packageName, app.label, renameDialog::close)
        }
    }

    if (screenOptionsDialog.isOpen()) {
        // The trailing action opens the app picker without a selected item.
        ScreenOptionsDialog(screenOptionsDialog::close) { appPickerDialog.open(null) }
    }

    if (appPickerDialog.isOpen()) {
        // The picker receives the full apps list, not the limited visibleApps.
        AppPickerDialog(apps, appPickerDialog::close, displayId, selectedPackages)
    }

    if (tabOptionsDialog.isOpen()) {
        AppsTabOptionsDialog(
            tabOptionsDialog::close,
            { hiddenAppsDialog.open(null) },
            false,
            onResetClick = { appPreferences.reset(displayId) },
            showAppNames = showAppNames,
            onShowAppNamesChange = { appPreferences.setShowAppNames(displayId, !showAppNames) },
            appsOptionEnabled = settings.appsOptionEnabled,
            onAppsOptionToggle = { settingsStore.toggleAppsOption() }
        )
    }

    if (hiddenAppsDialog.isOpen()) {
        HiddenAppsDialog(allApps, hiddenAppsDialog::close, displayId)
    }

    // A long press anywhere on this background opens screen options. The detector is installed
    // once because its key is Unit, and the dialog state it captures is remembered.
    Box(
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(onLongPress = { screenOptionsDialog.open(null) })
        }
    ) {
        // Loading takes precedence over everything else. The empty state uses the unfiltered apps,
        // so finding every app in a game does not switch to it.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (apps.isEmpty() && folders.isEmpty()) {
            AppsEmptyState { hiddenAppsDialog.open(null) }
        } else {
            // An active challenge forces the list layout whatever useListLayout says.
            val useList = useListLayout || challengeActive
            AppsContentLayout(
                displayedApps,
                allApps,
                appPreferences,
                useList,
                launchOption,
                customizationManager,
                displayId,
                showAppNames,
                gridSettings.columns,
                itemPositions,
                {},
                onDismiss,
                appOptionsDialog::open,
                isGameMode,
                if (isRunning) gamePadding else null,
                { app ->
                    if (isGameMode && isRunning) {
                        // Adding a package already in the set leaves the count unchanged. With 3
                        // visible apps, the third distinct tap makes the size 3, which ends the
                        // round as a win.
                        foundApps = foundApps + app.packageName
                        if (foundApps.size >= visibleApps.size) {
                            hasWon = true
                            isRunning = false
                        }
                    }
                },
                folders,
                folderDialog::open,
                isEditing,
                gridState,
                nestedScrollConnection
            )
        }

        // Pressing OK after a win raises the level, which restarts the countdown effect through
        // its level key. After time up the level stays the same. Either way the found apps come
        // back and a new round starts.
        FloatyGameOverlay(isGameMode, hasWon, isTimeUp) {
            if (hasWon) {
                level++
            }
            foundApps = emptySet()
            hasWon = false
            isTimeUp = false
            isGameOver = false
            isRunning = true
        }

        AnimatedVisibility(visible = isGameMode && isRunning) {
            GameTopBar(level, timeLeft, onExitGame)
        }
    }

    // Reports the game as active only in game mode with no end flag set. After a win it reports
    // false until OK clears hasWon.
    LaunchedEffect(isGameMode, isGameOver, hasWon, isTimeUp) {
        onGameActiveChange(isGameMode && !isGameOver && !hasWon && !isTimeUp)
    }

    (folderDialog.selectedItem as Folder?)?.let { folder ->
        if (folderDialog.isOpen()) {
            // Folder members are taken from allApps in allApps order. Packages with no matching
            // entry in allApps are left out.
            val folderApps = allApps.filter { folder.packageNames.contains(it.packageName) }
            FolderContentsDialog(
                folder.name,
                folderApps,
                folder.id,
                displayId,
                allApps,
                color = folder.color,
                iconName = folder.iconName,
                onDismiss = folderDialog::close
            )
        }
    }
}

/**
 * Draws nothing outside game mode. In game mode it fills the area but shows a card only once the
 * round has ended, with "Winner!" taking precedence if both flags are set.
 */
@Composable
fun FloatyGameOverlay(
    showGameOverlay: Boolean,
    playerWon: Boolean,
    timeUp: Boolean,
    onDismiss: () -> Unit
) {
    if (!showGameOverlay) return

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (playerWon || timeUp) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp))
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = if (playerWon) "Winner!" else "Time's up!",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Button(onClick = onDismiss) {
                    Text("OK")
                }
            }
        }
    }
}

/**
 * Shows the level and the time value in seconds, so level 2 with 15 left reads "L2: 15s", next to
 * a close button that calls onBack.
 */
@Composable
fun GameTopBar(
    currentLevel: Int,
    progress: Int,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "L$currentLevel: ${progress}s",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onBack) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Sorts apps by lowercased label, so "apple" comes before "Banana". It then hands them to AppGrid
 * with nested scrolling attached, so grid scroll deltas pass through the modal's connection.
 */
@Composable
fun ModalAppSelectionContent(
    apps: List<AppInfo>,
    modifier: Modifier = Modifier,
    columns: Int,
    itemPositions: SnapshotStateMap<String, Rect>,
    onAppReorder: (List<AppInfo>) -> Unit,
    onAppClick: (AppInfo) -> Unit,
    onAppLongClick: (AppInfo) -> Unit,
    onFolderAppClick: (AppInfo) -> Unit,
    allApps: List<AppInfo>,
    folders: List<Folder>,
    onFolderClick: (Folder) -> Unit,
    isEditing: Boolean,
    gridState: LazyGridState,
    nestedScrollConnection: NestedScrollConnection
) {
    // Columns come from the parameter while rows come from the local settings. With 4 columns and
    // 5 rows, a limited grid gets maxItems 20.
    val gridSettings = LocalGridSettings.current
    val rows = gridSettings.rows
    // Without unlimited scrolling the grid shows at most one page
    val maxItems = if (gridSettings.isUnlimited) Int.MAX_VALUE else columns * rows

    val sortedApps = remember(apps, maxItems) {
        apps.sortedBy { it.label.lowercase() }
    }

    // The sorted list and maxItems go to AppGrid together, and folders are always shown alongside
    // the apps.
    AppGrid(
        columns,
        maxItems,
        sortedApps,
        modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
        itemPositions,
        onAppReorder,
        {},
        onAppClick,
        onAppLongClick,
        onFolderAppClick,
        folders,
        allApps,
        onFolderClick,
        isEditing,
        itemSpacing = 24.dp,
        contentPadding = PaddingValues(top = 10.dp, bottom = 16.dp),
        showFolders = true,
        gridState = gridState
    )
}
