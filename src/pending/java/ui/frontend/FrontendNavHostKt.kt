/*
 * Builds the launcher front end as a two-screen Compose navigation graph: a grid of systems that
 * opens a games screen for one system. FrontendNavHost collects preferences and loading state from
 * the settings loader and view model and passes them down to both routes. SystemsRoute makes one
 * tile per visible system, applies the saved order, and lets a picked-up tile be moved with the
 * direction keys before the new order is saved. GamesRoute selects the system's games and maps
 * controller buttons to search, game info and back. In both screens the background follows the
 * focused item, or the remembered last selection until a focus is reported.
 */
@file:JvmName("FrontendNavHostKt")

package ui.frontend

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import assets.mediaPath

import app.launcher4.AppRepository
import app.launcher4.ManagerContainer

import games.rememberSystemGames

import brian.home.R

import media.MediaType

import model.AppPreferences
import model.Game
import model.SystemInfo
import model.SystemsLayout

import app.launcher.ButtonState
import app.launcher.MessageSender
import app.launcher.FrontendUtils
import app.launcher.SettingsLoader

import app.feed.ThemeColors

import app.theme.ThemeResolver

import app.pritenex.MainViewModel

/**
 * Route patterns for the two destinations registered in FrontendNavHost; the games pattern carries
 * the system name as a path argument.
 */
val routes = setOf("systems", "games/{system}")

/**
 * Shows a single hint at 0.9 alpha while a system tile is being moved, and otherwise three dimmer
 * hints at 0.7 alpha for customize, search and settings.
 */
@Composable
private fun FrontendAffordanceHints(modifier: Modifier, reorderMode: Boolean) {
    Row(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        if (reorderMode) {
            Text(
                text = stringResource(R.string.frontend_reorder_hint),
                color = ThemeColors.textColor().copy(alpha = 0.9f),
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            Text(
                text = stringResource(R.string.frontend_open_customize_hint),
                color = ThemeColors.textColor().copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
            // The two equal-weight spacers split the leftover width, so the first hint sits at the
            // start of the row and the last at the end.
            Spacer(modifier = Modifier.weight(1.0f))
            Text(
                text = stringResource(R.string.frontend_open_search_hint),
                color = ThemeColors.textColor().copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.weight(1.0f))
            Text(
                text = stringResource(R.string.frontend_open_settings_hint),
                color = ThemeColors.textColor().copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Collects the flows with lifecycle awareness, so each change to preferences or loading counts
 * recomposes both routes. The transition lambdas read animationsEnabled when a transition runs, so
 * turning animations off takes effect on the next navigation.
 */
@Composable
fun FrontendNavHost(
    settings: SettingsLoader,
    viewModel: MainViewModel,
    buttonState: ButtonState,
    messageSender: MessageSender,
    dockState: ManagerContainer,
    themeResolver: ThemeResolver,
    repository: AppRepository,
    onCallback: (Any) -> Unit
) {
    val navController = rememberNavController()
    val preferences by settings.preferences.collectAsStateWithLifecycle()
    val games by viewModel.games.collectAsStateWithLifecycle()
    val systemsLoading by viewModel.systemsLoading.collectAsStateWithLifecycle()
    val loadedSystemCount by viewModel.loadedSystemCount.collectAsStateWithLifecycle()
    val totalSystemCount by viewModel.totalSystemCount.collectAsStateWithLifecycle()
    // Sorted names of every system that has games, passed to themeResolver.resolve for the systems
    // screen; recomputed only when the games list changes.
    val allSystemNames = rememberAllSystemNames(games)

    NavHost(
        navController = navController,
        startDestination = "systems",
        modifier = Modifier
            .fillMaxSize()
            .background(if (!preferences.transparentBackground) ThemeColors.backgroundColor() else Color.Transparent),
        enterTransition = { if (preferences.animationsEnabled) fadeIn() else EnterTransition.None },
        exitTransition = { if (preferences.animationsEnabled) fadeOut() else ExitTransition.None },
        popEnterTransition = { if (preferences.animationsEnabled) fadeIn() else EnterTransition.None },
        popExitTransition = { if (preferences.animationsEnabled) fadeOut() else ExitTransition.None }
    ) {
        // Opening a system pushes "games/<name>" onto the back stack, so back from the games
        // screen returns here.
        composable("systems") {
            SystemsRoute(
                games,
                systemsLoading,
                loadedSystemCount,
                totalSystemCount,
                preferences.hiddenGameIds,
                preferences.hiddenSystems,
                preferences.systemsLayout,
                preferences.translucentTiles,
                themeResolver.resolve(allSystemNames),
                preferences.systemOrder,
                preferences.showHints,
                settings,
                buttonState,
                messageSender,
                preferences,
                dockState.pendingReorder,
                { dockState.clearPendingReorder() },
                { order -> FrontendUtils.setSystemOrder(settings, order) },
                { repository.openSettings() },
                { system -> navController.navigate("games/$system") }
            )
        }
        // A missing system argument becomes an empty string rather than null.
        composable("games/{system}") { entry ->
            val system = entry.arguments?.getString("system").orEmpty()
            GamesRoute(
                system,
                games,
                systemsLoading,
                preferences,
                settings,
                viewModel,
                buttonState,
                messageSender,
                dockState,
                themeResolver,
                repository,
                onCallback,
                { repository.openSearch() },
                { navController.popBackStack() }
            )
        }
    }
}

/**
 * Drops blank system names, removes duplicates and sorts ignoring case, so ["snes", "NES", "snes",
 * ""] becomes ["NES", "snes"].
 */
@Composable
private fun rememberAllSystemNames(games: List<Game>): List<String> =
    remember(games) {
        games.asSequence()
            .filter { it.system.isNotBlank() }
            .map { it.system }
            .distinct()
            .sortedBy { it.lowercase() }
            .toList()
    }

/**
 * Callers pass onBack as the action that pops this destination. Because a reported focus overrides
 * the remembered start index, the background can follow the player's movement through the list.
 */
@Composable
internal fun GamesRoute(
    system: String,
    games: List<Game>,
    isLoading: Boolean,
    preferences: AppPreferences,
    settings: SettingsLoader,
    viewModel: MainViewModel,
    buttonState: ButtonState,
    messageSender: MessageSender,
    dockState: ManagerContainer,
    themeResolver: ThemeResolver,
    repository: AppRepository,
    onCallback: (Any) -> Unit,
    onOpenSearch: () -> Unit,
    onBack: () -> Unit
) {
    // Runs once on entry and again only if the system key changes.
    LaunchedEffect(system) { messageSender.onSystemOpened(system) }
    val systemGames = rememberSystemGames(games, preferences.gameSort, system)
    // LaunchedEffect compares its keys by equality, so the view model is told again whenever the
    // sorted list changes, not on every recomposition.
    LaunchedEffect(systemGames) { viewModel.onGamesShown(systemGames) }

    // Start on the game that was last selected in this system
    val initialIndex = remember(systemGames, system) {
        // Reads the per-system map once per key change; later updates to lastSelectedGames do not
        // move the start index. If the last game is at position 3 the list starts there, and if it
        // is no longer present the list starts at 0.
        val lastGameId = buttonState.lastSelectedGames.value[system]
        systemGames.indexOfFirst { it.id == lastGameId }.takeIf { it >= 0 } ?: 0
    }
    // Keyed on system, so switching systems clears the focus reported for the previous one.
    var focusedGame by remember(system) { mutableStateOf<Game?>(null) }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Null when the system has no games, which also suppresses the background.
    val currentGame = focusedGame ?: systemGames.getOrNull(initialIndex)
    val showBackground = preferences.backgroundsEnabled && preferences.gameBackgrounds
    // Fall back through the artwork types until one has a usable path
    val backgroundImage = if (showBackground && currentGame != null) {
        // Tries fanart, then screenshots, title screens and mix images, skipping null or blank
        // paths; if all four are missing there is no background image.
        mediaPath(currentGame, MediaType.Fanart)?.takeUnless { it.isBlank() }
            ?: mediaPath(currentGame, MediaType.Screenshots)?.takeUnless { it.isBlank() }
            ?: mediaPath(currentGame, MediaType.TitleScreens)?.takeUnless { it.isBlank() }
            ?: mediaPath(currentGame, MediaType.MixImages)?.takeUnless { it.isBlank() }
    } else {
        null
    }

    // Registered with the back dispatcher, so both the system back gesture and the B button below
    // end up popping this screen.
    BackHandler { onBack() }

    val backgroundColor = if (!preferences.transparentBackground) ThemeColors.backgroundColor() else Color.Transparent
    // Remembered per buttonState so the key handler calls the same lambda instance on every
    // recomposition.
    val toggleGameInfo = remember(buttonState) { { buttonState.toggleGameInfo() } }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Only key-down events are handled; returning true consumes Y and X so the games
                // list underneath never sees them.
                when (event.key) {
                    Key.ButtonY -> {
                        onOpenSearch()
                        true
                    }
                    Key.ButtonX -> {
                        toggleGameInfo()
                        true
                    }
                    else -> false
                }
            }
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.ButtonB) {
                    // Going through the dispatcher lets the BackHandler above, or any handler
                    // registered later, take the press; onBack is called directly only when no
                    // dispatcher owner is present.
                    if (backDispatcher != null) backDispatcher.onBackPressed() else onBack()
                    true
                } else {
                    false
                }
            },
        color = backgroundColor
    ) {
        // The last argument is the focus callback that updates focusedGame, which in turn drives
        // the background image.
        GamesScreen(
            backgroundImage,
            preferences,
            showBackground,
            systemGames,
            isLoading,
            system,
            settings,
            viewModel,
            buttonState,
            messageSender,
            dockState,
            themeResolver,
            repository,
            onCallback,
            initialIndex,
            { game -> focusedGame = game }
        )
    }
}

/**
 * Clamps loaded to total, so a count of 12 against a total of 10 is shown as 10 of 10.
 */
@Composable
internal fun SystemsLoadingBadge(loaded: Int, total: Int, modifier: Modifier) {
    Text(
        text = stringResource(R.string.frontend_systems_loading_badge, loaded.coerceAtMost(total), total),
        modifier = modifier,
        color = ThemeColors.textColor(),
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Keeps a local copy of the tile order so moves show immediately, and writes the order back only
 * when the picked-up tile is dropped.
 */
@Composable
internal fun SystemsRoute(
    games: List<Game>,
    loading: Boolean,
    loadedCount: Int,
    totalCount: Int,
    hiddenGameIds: Set<String>,
    hiddenSystems: Set<String>,
    layout: SystemsLayout,
    translucentTiles: Boolean,
    systemInfo: Map<String, SystemInfo>,
    systemOrder: List<String>,
    showHints: Boolean,
    settings: SettingsLoader,
    buttonState: ButtonState,
    messageSender: MessageSender,
    preferences: AppPreferences,
    pendingReorder: String?,
    onPendingReorderHandled: () -> Unit,
    onSaveOrder: (List<String>) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenSystem: (String) -> Unit
) {
    val tiles = rememberSystemTiles(games, hiddenGameIds, hiddenSystems)
    // Reset whenever the tiles or the saved order change, which discards unsaved moves and picks
    // up a newly saved order.
    var orderedTiles by remember(tiles, systemOrder) { mutableStateOf(applySystemOrder(tiles, systemOrder)) }
    // Null in normal browsing; otherwise holds the system whose tile is picked up for moving.
    var reorderingSystem by remember { mutableStateOf<String?>(null) }
    var focusedSystem by remember { mutableStateOf<String?>(null) }

    // Enters reorder mode for a system requested from outside, then clears the request so it does
    // not fire again; clearing reruns this effect with null, and that run does nothing.
    LaunchedEffect(pendingReorder) {
        if (pendingReorder != null) {
            reorderingSystem = pendingReorder
            onPendingReorderHandled()
        }
    }

    // Start on the system that was last selected
    val initialIndex = remember(orderedTiles) {
        // Recomputed each time orderedTiles changes, including after every single move; falls back
        // to the first tile if the selected system is absent.
        val selected = buttonState.selectedSystem.value
        orderedTiles.indexOfFirst { it.system == selected }.takeIf { it >= 0 } ?: 0
    }
    val currentSystem = focusedSystem ?: orderedTiles.getOrNull(initialIndex)?.system
    val showBackground = preferences.backgroundsEnabled && preferences.systemBackgrounds
    val backgroundImage = if (showBackground && currentSystem != null) {
        // A system with no info entry, or no background path, shows no image.
        systemInfo[currentSystem]?.backgroundPath
    } else {
        null
    }

    // Leaving reorder mode restores the saved order
    BackHandler(enabled = reorderingSystem != null) {
        orderedTiles = applySystemOrder(tiles, systemOrder)
        reorderingSystem = null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (event.key) {
                    // Menu and Select open settings whether or not a tile is picked up.
                    Key.Menu, Key.ButtonSelect -> {
                        onOpenSettings()
                        true
                    }
                    // While a system is picked up, the direction keys move its tile one place.
                    Key.DirectionUp, Key.DirectionLeft, Key.DirectionDown, Key.DirectionRight -> {
                        // When no tile is picked up, from is -1 and the key is passed on to the
                        // grid's own navigation.
                        val from = orderedTiles.indexOfFirst { it.system == reorderingSystem }
                        if (from < 0) return@onPreviewKeyEvent false
                        val step = if (event.key == Key.DirectionUp || event.key == Key.DirectionLeft) -1 else 1
                        // The target index is computed before removal, using the original last
                        // index. With [A, B, C, D], moving B right gives index 2 and [A, C, B, D];
                        // moving D right clamps 4 to 3 and leaves the list unchanged. Up and Down
                        // move one place in the list, not one row.
                        orderedTiles = orderedTiles.toMutableList().apply { add((from + step).coerceIn(0, lastIndex), removeAt(from)) }
                        true
                    }
                    else -> false
                }
            }
    ) {
        FrontendBackground(
            backgroundImage,
            preferences.backgroundDim,
            null,
            if (showBackground) ThemeColors.backgroundColor() else Color.Transparent
        )
        // Tiles are drawn translucent when the preference asks for it or when a background image
        // is shown. The second callback toggles reorder mode: the first call picks a system up,
        // and the next one saves the current order and drops it.
        SystemsGrid(
            orderedTiles,
            loading,
            layout,
            Modifier.fillMaxSize(),
            initialIndex,
            Unit,
            translucentTiles || showBackground,
            systemInfo,
            reorderingSystem,
            totalCount,
            { system ->
                focusedSystem = system
                messageSender.onSystemFocused(system)
            },
            { system ->
                if (reorderingSystem == null) {
                    reorderingSystem = system
                } else {
                    // Saving changes systemOrder in preferences, which re-keys orderedTiles to the
                    // stored order.
                    onSaveOrder(orderedTiles.map { it.system })
                    reorderingSystem = null
                }
            },
            { system -> onOpenSystem(system) }
        )
        // The badge appears only while loading and once a non-zero total is known.
        if (loading && totalCount > 0) {
            SystemsLoadingBadge(
                loadedCount,
                totalCount,
                Modifier.align(Alignment.TopEnd).padding(16.dp)
            )
        }
        // Hints are forced on during reorder mode, even if the preference is off.
        if (showHints || reorderingSystem != null) {
            FrontendAffordanceHints(
                Modifier.align(Alignment.BottomEnd),
                reorderingSystem != null
            )
        }
    }
}

/**
 * A system whose games are all hidden gets no tile, nor does any hidden system or blank name.
 * Tiles come back sorted by name, ignoring case.
 */
@Composable
private fun rememberSystemTiles(
    games: List<Game>,
    hiddenGameIds: Set<String>,
    hiddenSystems: Set<String>
): List<SystemTile> =
    remember(games, hiddenGameIds, hiddenSystems) {
        games.asSequence()
            .filter { it.id !in hiddenGameIds }
            .filter { it.system.isNotBlank() }
            .groupBy { it.system }
            .map { (system, _) -> SystemTile(system) }
            .filter { it.system !in hiddenSystems }
            .sortedBy { it.system.lowercase() }
    }

// Systems named in the saved order come first, the rest keep their place after them
private fun applySystemOrder(tiles: List<SystemTile>, order: List<String>): List<SystemTile> {
    // With no saved order, tiles keep the case-insensitive name order from rememberSystemTiles.
    if (order.isEmpty()) {
        return tiles
    }
    val bySystem = tiles.associateBy { it.system }
    // Saved names with no tile, such as hidden or empty systems, are skipped. With tiles [a, b, c,
    // d] and order [c, x, a], the result is [c, a, b, d].
    val ordered = order.mapNotNull { bySystem[it] }
    val rest = tiles.filter { it.system !in order }
    return ordered + rest
}
