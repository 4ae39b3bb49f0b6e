/*
 * Renders a page of apps with its dialogs and an optional catch-the-app game. AppsModalContent
 * reads its managers from composition locals and loads positions and folders for the page. It then
 * shows a spinner, an empty state or the app content. It owns every dialog state and the game
 * state, and passes both down to AppsContentLayout. That layout picks either the free-position
 * layout or ModalAppSelectionContent's sorted grid, and builds the launch callbacks. Game state
 * lives in remembered holders driven by timer and reset effects and is reported upward through
 * onGameStateChange; FloatyGameOverlay and GameTopBar draw over the content.
 */
@file:JvmName("AppsModalContentKt")

package app.ui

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
import androidx.compose.material.icons.filled.PlayArrow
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
import app.appgrid.AppGrid
import app.data.AppDisplayPreferenceManager
import app.data.AppPositionManager
import app.device.rememberIsDualScreen
import app.ui.dialog.AppDrawerOptionsDialog
import ui.components.dialog.AppsTabOptionsDialog
import app.ui.dialog.CustomIconDialog
import app.ui.dialog.FolderContentsDialog
import app.dialogs.ManageAppsDialog
import app.ui.dialog.RenameAppDialog
import app.dialogs.rememberDisplayChooser
import app.effects.SettingsSideEffects
import app.grid.AddAppsDialog
import app.grid.AppGridInsets
import app.grid.FreePositionAppLayout
import app.labels.appDisplayLabel
import app.layout.rememberAppBounds
import app.launcher.model2.AppInfo
import app.launcher.model2.Folder
import app.providers.LocalAppDisplayPreferenceManager
import app.providers.LocalAppPositionManager
import app.providers.LocalFloatyGameManager
import app.providers.LocalFolderManager
import app.providers.LocalGridSettingsManager
import app.providers.LocalHiddenAppsManager
import app.settings.AppOptionsDialog
import app.settings.LocalSettingsRepository
import app.esde.rememberDialogState
import app.util.launchApp
import app.util.openAppInfo
import kotlinx.coroutines.launch

/**
 * Groups the composables of this screen under one object whose name matches the JvmName given to
 * the file.
 */
object AppsModalContentKt {

    /**
     * Decides whether the apps are shown in the free positioning layout or in the grid.
     */
    @Composable
    fun AppsContentLayout(
        apps: List<AppInfo>,
        allApps: List<AppInfo>,
        appPositionManager: AppPositionManager,
        useFreeLayout: Boolean,
        isDualScreen: Boolean,
        displayPreferenceManager: AppDisplayPreferenceManager,
        pageIndex: Int,
        positionsLocked: Boolean,
        columns: Int,
        appBounds: SnapshotStateMap<String, Rect>,
        onAppPositionChange: (AppInfo) -> Unit,
        onAppLaunched: () -> Unit,
        onAppLongClick: (AppInfo) -> Unit,
        isGameActive: Boolean,
        gameInsets: AppGridInsets?,
        onGameAppClick: (AppInfo) -> Unit,
        folders: List<Folder>,
        onFolderClick: (Folder) -> Unit,
        isActiveTab: Boolean,
        gridState: LazyGridState,
        nestedScrollConnection: NestedScrollConnection
    ) {
        // Context, scope and display chooser are captured by the click closures below, so each
        // appears among the remember keys that rebuild those closures.
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val displayChooser = rememberDisplayChooser()

        // Only one of the two branches composes, so the free layout and the grid never appear
        // together.
        if (useFreeLayout) {
            // In the free layout a click launches the app and notifies the caller, with no scroll
            // reset because there is no lazy grid to reset.
            val onAppClick: (AppInfo) -> Unit =
                remember(onAppLaunched, isDualScreen, displayPreferenceManager, displayChooser, context) {
                    { app ->
                        launchApp(context, app, displayPreferenceManager, displayChooser, isDualScreen)
                        // Runs after launchApp returns, so the caller is notified once the launch
                        // call has been made.
                        onAppLaunched()
                    }
                }

            FreePositionAppLayout(
                apps, appPositionManager, onAppClick, Modifier.fillMaxSize().padding(horizontal = 20.dp), pageIndex,
                positionsLocked, true, allApps, isGameActive, gameInsets, onGameAppClick
            )
        } else {
            // Grid clicks launch through the display chooser and dual-screen flag, then scroll the
            // grid back to item 0 so the drawer reopens at its top.
            val onAppClick: (AppInfo) -> Unit = remember(
                isDualScreen, onAppLaunched, displayPreferenceManager, displayChooser, context, coroutineScope,
                gridState
            ) {
                { app ->
                    launchApp(context, app, displayPreferenceManager, displayChooser, isDualScreen)
                    onAppLaunched()
                    // scrollToItem is a suspend call, so it is launched in the composition scope
                    // instead of being called inline from the click.
                    coroutineScope.launch { gridState.scrollToItem(0) }
                }
            }

            // The secondary click calls launchApp without the display chooser or dual-screen flag,
            // but still notifies the caller and resets the scroll like the primary click.
            val onAppSecondaryClick: (AppInfo) -> Unit =
                remember(onAppLaunched, context, displayPreferenceManager, coroutineScope, gridState) {
                    { app ->
                        launchApp(context, app, displayPreferenceManager)
                        onAppLaunched()
                        coroutineScope.launch { gridState.scrollToItem(0) }
                    }
                }

            ModalAppSelectionContent(
                apps = apps,
                columns = columns,
                appBounds = appBounds,
                onAppPositionChange = onAppPositionChange,
                onAppClick = onAppClick,
                onAppLongClick = onAppLongClick,
                onAppSecondaryClick = onAppSecondaryClick,
                allApps = allApps,
                folders = folders,
                onFolderClick = onFolderClick,
                isActiveTab = isActiveTab,
                gridState = gridState,
                nestedScrollConnection = nestedScrollConnection
            )
        }

        // Hosts the chooser's dialog after whichever layout was drawn; the chooser is handed to
        // launchApp by both primary click handlers.
        displayChooser.DialogHost()
    }

    /**
     * Loads the page's data, owns every dialog and game state, and chooses among spinner, empty
     * state and content inside a long-pressable Box, with the folder dialog composed last.
     */
    @Composable
    fun AppsModalContent(
        modifier: Modifier,
        apps: List<AppInfo>,
        allApps: List<AppInfo>,
        isLoading: Boolean,
        showHideOption: Boolean = true,
        excludedApps: List<String>,
        pageIndex: Int,
        isActiveTab: Boolean,
        useFreePositioning: Boolean = false,
        onGameStateChange: (Boolean) -> Unit = {},
        onExitGame: () -> Unit = {},
        onAppLaunched: () -> Unit
    ) {
        val context = LocalContext.current
        val gridSettingsManager = LocalGridSettingsManager.current
        val displayPreferenceManager = LocalAppDisplayPreferenceManager.current
        val appPositionManager = LocalAppPositionManager.current
        val folderManager = LocalFolderManager.current
        val settingsRepository = LocalSettingsRepository.current
        val floatyGameManager = LocalFloatyGameManager.current
        // Collecting settings here recomposes this screen when the search-bar toggle or other
        // settings change.
        val settings by settingsRepository.settings.collectAsState()
        SettingsSideEffects(settings, settingsRepository)
        // Folders for this page under the "apps" key start as an empty list until the flow emits,
        // so the first frame may show the empty state.
        val folders by folderManager.getFolders(pageIndex, "apps").collectAsState(initial = emptyList())
        // The lock map is keyed by page; a page with no entry counts as locked, so page 3 missing
        // from the map reads true.
        val positionsLocked = appPositionManager.positionsLocked.collectAsState().value[pageIndex] ?: true

        // Keyed on pageIndex, so positions are loaded again each time the page changes and not on
        // every recomposition.
        LaunchedEffect(pageIndex) {
            appPositionManager.loadPositions(pageIndex)
        }

        val isDualScreen = rememberIsDualScreen()
        val appOptionsDialog = rememberDialogState()
        val renameDialog = rememberDialogState()
        val customIconDialog = rememberDialogState()
        val folderDialog = rememberDialogState()
        val drawerOptionsDialog = rememberDialogState()
        val tabOptionsDialog = rememberDialogState()
        val addAppsDialog = rememberDialogState()
        val manageAppsDialog = rememberDialogState()
        val appBounds = rememberAppBounds()
        val coroutineScope = rememberCoroutineScope()
        val gridState = rememberLazyGridState()
        val isOverscrolling = remember { mutableStateOf(false) }
        val dragStart = remember { mutableStateOf<Float?>(null) }
        // Remembered without keys: one connection is built for this composable's lifetime, holding
        // the remembered grid state, overscroll flag, drag start and scope.
        val nestedScrollConnection = remember {
            AppsNestedScrollConnection(gridState, isOverscrolling, dragStart, coroutineScope)
        }

        // Floaty game state
        val isGameEnabled = floatyGameManager.isEnabled() && floatyGameManager.isUnlocked()
        // When the game is enabled and the limit is positive, only that many apps take part; with
        // 30 apps and a limit of 12 the first 12 stay visible.
        val appLimit = floatyGameManager.getAppLimit()
        // The game counts as active only when it is both enabled and unlocked and its manager's
        // isActive flag is set.
        val isGameActive = isGameEnabled && floatyGameManager.isActive.value
        var visibleApps = apps
        if (isGameEnabled && appLimit > 0) {
            visibleApps = apps.take(appLimit)
        }

        // Caught apps are keyed on the page alone, while the holders below are also keyed on
        // isGameActive, so toggling the game recreates level 1, 0 seconds and all flags false.
        val caughtApps = remember(pageIndex) { mutableStateOf(emptySet<String>()) }
        val level = remember(pageIndex, isGameActive) { mutableIntStateOf(1) }
        val secondsLeft = remember(pageIndex, isGameActive) { mutableIntStateOf(0) }
        val isRunning = remember(pageIndex, isGameActive) { mutableStateOf(false) }
        val isWinner = remember(pageIndex, isGameActive) { mutableStateOf(false) }
        val isTimeUp = remember(pageIndex, isGameActive) { mutableStateOf(false) }
        val isGameOver = remember(pageIndex, isGameActive) { mutableStateOf(false) }

        // The effect restarts, cancelling the previous run, whenever running, level, visible count
        // or activity changes, so each level gets a fresh timer coroutine.
        LaunchedEffect(isRunning.value, level.intValue, visibleApps.size, isGameActive) {
            runGameTimer(isGameActive, visibleApps, isRunning, secondsLeft, level, isTimeUp, isGameOver, caughtApps)
        }

        // Resets the game when the visible list, activity or page changes; visibleApps is compared
        // by equality as an effect key.
        LaunchedEffect(visibleApps, isGameActive, pageIndex) {
            resetGame(isGameActive, visibleApps, caughtApps, level, secondsLeft, isRunning, isWinner, isTimeUp, isGameOver)
        }

        // While the game is active, caught apps are removed from the grid
        val displayedApps = if (isGameActive) {
            // Caught apps are matched by package name, so every entry sharing a caught package
            // leaves the grid together.
            visibleApps.filter { !caughtApps.value.contains(it.packageName) }
        } else {
            visibleApps
        }

        // Declared as var so it can be cleared below when the game is not running; only the free
        // layout receives it.
        var gameInsets: AppGridInsets? = AppGridInsets(0.dp, 56.dp, 8.dp, 0.dp, 8.dp)

        // --- Dialog Rendering ---
        (appOptionsDialog.selectedItem as AppInfo?)?.let { app ->
            if (appOptionsDialog.isOpen()) {
                // The hidden-apps manager is only read while the options dialog is open for a
                // selected app.
                val hiddenAppsManager = LocalHiddenAppsManager.current
                val hiddenApps by hiddenAppsManager.hiddenApps.collectAsState()
                // hiddenApps is a key, so each emission of the flow recomputes the lookup through
                // getHiddenApps for this page.
                val isHidden = remember(app, pageIndex, hiddenApps) {
                    hiddenAppsManager.getHiddenApps(pageIndex).contains(app.packageName)
                }
                // Captures the current isHidden, so the closure is rebuilt after each toggle and
                // the next press flips the value back.
                val onToggleHidden: () -> Unit = remember(isHidden, hiddenAppsManager, pageIndex, app) {
                    { hiddenAppsManager.setHidden(pageIndex, app.packageName, !isHidden) }
                }

                // The selected item must be an AppInfo or null for the cast above; with null the
                // let block, and with it the dialog, is skipped.
                AppOptionsDialog(
                    appDisplayLabel(app),
                    displayPreferenceManager.getPreference(app.packageName),
                    null,
                    false,
                    64f,
                    appOptionsDialog::close,
                    { openAppInfo(context, app) },
                    { preference -> displayPreferenceManager.setPreference(app.packageName, preference) },
                    {},
                    if (showHideOption) onToggleHidden else null,
                    {
                        // Closes the options dialog before opening the rename dialog for the same
                        // app.
                        appOptionsDialog.close()
                        renameDialog.open(app)
                    },
                    {
                        appOptionsDialog.close()
                        customIconDialog.open(app)
                    },
                    null,
                    false,
                    null
                )
            }
        }

        (renameDialog.selectedItem as AppInfo?)?.let { app ->
            if (renameDialog.isOpen()) {
                // The rename dialog is keyed by package name and starts from the displayed label,
                // which may differ from app.label.
                RenameAppDialog(app.packageName, appDisplayLabel(app), renameDialog::close)
            }
        }

        (customIconDialog.selectedItem as AppInfo?)?.let { app ->
            if (customIconDialog.isOpen()) {
                // Unlike the rename dialog, the icon dialog receives the raw app.label instead of
                // appDisplayLabel.
                CustomIconDialog(app.packageName, app.label, customIconDialog::close)
            }
        }

        if (drawerOptionsDialog.isOpen()) {
            // The second callback opens the manage-apps dialog; Unit is passed because it needs no
            // selected item.
            AppDrawerOptionsDialog(drawerOptionsDialog::close, { manageAppsDialog.open(Unit) })
        }

        if (manageAppsDialog.isOpen()) {
            // Manage-apps works on the page's apps list as given, not the game-limited or filtered
            // list.
            ManageAppsDialog(apps, manageAppsDialog::close, pageIndex, excludedApps)
        }

        if (tabOptionsDialog.isOpen()) {
            // Lock toggling writes the negation of the current positionsLocked, so a page with no
            // stored entry (read as locked) becomes unlocked on the first press.
            AppsTabOptionsDialog(
                tabOptionsDialog::close,
                { addAppsDialog.open(Unit) },
                false,
                null,
                { appPositionManager.resetPositions(pageIndex) },
                positionsLocked,
                { appPositionManager.setPositionsLocked(pageIndex, !positionsLocked) },
                null,
                settings.showSearchBar,
                { settingsRepository.toggleSearchBar() },
                null,
                null,
                null
            )
        }

        if (addAppsDialog.isOpen()) {
            // Adding apps offers allApps, not only this page's apps.
            AddAppsDialog(allApps, addAppsDialog::close, pageIndex)
        }

        // Long press on empty space opens the drawer options
        Box(
            modifier = modifier.pointerInput(Unit) {
                // Long presses that reach this Box open the drawer options dialog.
                detectTapGestures(onLongPress = { drawerOptionsDialog.open(Unit) })
            }
        ) {
            // Loading wins over everything; the empty state checks the unfiltered apps and
            // folders, so a game that catches every app leaves an empty grid instead.
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (apps.isEmpty() && folders.isEmpty()) {
                EmptyAppsState({ addAppsDialog.open(Unit) })
            } else {
                // Free layout is used while the game is enabled even if it is not yet active.
                val useFreeLayout = useFreePositioning || isGameEnabled
                val columns = gridSettingsManager.columns.intValue
                // Insets are kept only while a round is running, so the free layout reserves that
                // space only then.
                if (!isRunning.value) {
                    gameInsets = null
                }
                val onGameAppClick: (AppInfo) -> Unit = { app ->
                    onGameAppCaught(
                        app, isGameActive, visibleApps, coroutineScope, caughtApps, isWinner, isTimeUp, isRunning,
                        level, secondsLeft, isGameOver
                    )
                }

                AppsContentLayout(
                    displayedApps, allApps, appPositionManager, useFreeLayout, isDualScreen,
                    displayPreferenceManager, pageIndex, positionsLocked, columns, appBounds, {}, onAppLaunched,
                    appOptionsDialog::open, isGameActive, gameInsets, onGameAppClick, folders, folderDialog::open,
                    isActiveTab, gridState, nestedScrollConnection
                )
            }

            // The overlay draws only while the game is active; its continue button calls
            // continueGame with the game state holders.
            FloatyGameOverlay(isGameActive, isWinner.value, isTimeUp.value) {
                continueGame(level, secondsLeft, isRunning, isWinner, isTimeUp, isGameOver, caughtApps)
            }

            // The top bar slides in only while the game is active and a round is running.
            AnimatedVisibility(visible = isGameActive && isRunning.value) {
                GameTopBar(level.intValue, secondsLeft.intValue, onExitGame)
            }
        }

        LaunchedEffect(isGameActive, isGameOver.value, isWinner.value, isTimeUp.value) {
            // Reports play in progress only when active and not over, won or timed out; the effect
            // reruns on each change of those four keys.
            onGameStateChange(isGameActive && !isGameOver.value && !isWinner.value && !isTimeUp.value)
        }

        (folderDialog.selectedItem as Folder?)?.let { folder ->
            if (folderDialog.isOpen()) {
                // Keeps allApps order and drops any folder package not found in allApps.
                val folderApps = allApps.filter { folder.packageNames.contains(it.packageName) }
                FolderContentsDialog(
                    folder.name, folderApps, folder.id, pageIndex, allApps, null, folder.color, folder.iconPath, null,
                    folderDialog::close
                )
            }
        }
    }

    /**
     * Returns early when hidden; otherwise fills the screen and shows a centered panel only after
     * a win or time-up.
     */
    @Composable
    fun FloatyGameOverlay(visible: Boolean, isWinner: Boolean, isTimeUp: Boolean, onContinue: () -> Unit) {
        if (!visible) return

        Box(modifier = Modifier.fillMaxSize()) {
            // If both flags are set the text reads "Winner!", because isWinner is checked first.
            if (isWinner || isTimeUp) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp))
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = if (isWinner) "Winner!" else "Time's up!",
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Button(onClick = onContinue) {
                        Icon(Icons.Default.PlayArrow, contentDescription = null)
                    }
                }
            }
        }
    }

    /**
     * Draws the level and remaining seconds in the top-end corner beside a close button that calls
     * onClose.
     */
    @Composable
    fun GameTopBar(level: Int, secondsLeft: Int, onClose: () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            Row(
                modifier = Modifier.align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "L$level: ${secondsLeft}s",
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }

    /**
     * Sorts the apps and hands them to AppGrid with the nested scroll connection attached to the
     * grid's modifier.
     */
    @Composable
    fun ModalAppSelectionContent(
        apps: List<AppInfo>,
        modifier: Modifier = Modifier,
        columns: Int,
        appBounds: SnapshotStateMap<String, Rect>,
        onAppPositionChange: (AppInfo) -> Unit,
        onAppClick: (AppInfo) -> Unit,
        onAppLongClick: (AppInfo) -> Unit,
        onAppSecondaryClick: (AppInfo) -> Unit,
        allApps: List<AppInfo>,
        folders: List<Folder>,
        onFolderClick: (Folder) -> Unit,
        isActiveTab: Boolean,
        gridState: LazyGridState,
        nestedScrollConnection: NestedScrollConnection
    ) {
        // Sorting ignores case, so "alpha" precedes "Beta"; the sort is redone only when the apps
        // list changes.
        val sortedApps = remember(apps) {
            apps.sortedBy { it.label.lowercase() }
        }

        // The caller's gridState is passed through, which lets the launch handlers scroll this
        // same grid back to the top.
        AppGrid(
            columns,
            Int.MAX_VALUE,
            sortedApps,
            modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
            appBounds,
            onAppPositionChange,
            {},
            null,
            onAppClick,
            onAppLongClick,
            onAppSecondaryClick,
            folders,
            allApps,
            onFolderClick,
            isActiveTab,
            0f,
            24.dp,
            PaddingValues(top = 10.dp, bottom = 16.dp),
            true,
            false,
            gridState,
            false
        )
    }
}
