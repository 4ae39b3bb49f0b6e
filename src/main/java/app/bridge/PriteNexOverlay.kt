package app.bridge

import androidx.activity.compose.BackHandler
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import app.launcher4.FavoritesToggle
import kotlinx.coroutines.launch
import romscan.SystemsEntryPoint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.feed.ThemeColors
import app.launcher.ButtonState
import app.launcher.GameEndOnReturn
import app.launcher.MessageSender
import app.launcher.launchRom
import app.launcher4.ManagerContainer
import app.library.CommonKt
import app.prefs.GameInfo
import app.ui.search.EmptyJalvoTecState
import app.ui.search.ItemOverlayLambda
import app.ui.search.ItemRemover
import app.ui.search.LaunchDecisionAction
import app.ui.search.PathToEnumMapper
import app.prefs.AppSortOrder
import app.ui.search.RomDetailScreen
import app.ui.search.emulatorPickerDialog
import app.ui.search.retroArchCorePickerDialog
import app.bralevex.LocalImageLoader
import app.launcher.LocalAppSettings
import app.launcher.SettingsLoader
import androidx.compose.runtime.CompositionLocalProvider
import brian.home.R
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import model.RomDirectory

/**
 * The ROM search overlay of the main activity, shown while [visible] (the ES-DE screensaver shows a
 * game); back closes it through [onDismiss]. Each time it opens it scans the ROM folders mapped to
 * systems ([ButtonState.scanRomFolders]); the query typed in its field ([ButtonState.searchQuery])
 * lists the matching ROMs, and a ROM picked becomes the search's selection and is launched by [romLauncher]
 * ([launchRom]); the selected ROM's details ([RomDetailScreen]) show over the results until back. With no ROMs at all it
 * offers to pick the ROM folder of the system the front end has focus on through [onPickSafFolder].
 */
@Composable
fun PriteNexOverlay(
    managers: ManagerContainer,
    state: ButtonState,
    romLauncher: MessageSender,
    onPickSafFolder: (RomDirectory) -> Unit,
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    BackHandler(enabled = visible, onBack = onDismiss)
    if (!visible) return
    LaunchedEffect(Unit) { state.scanRomFolders() }
    val query by state.searchQuery.collectAsState()
    val roms by state.results.collectAsState()
    val scanning by state.progressVisible.collectAsState()
    val context = LocalContext.current
    val loader = remember { EntryPointAccessors.fromApplication(context, ActivityEntryPoint::class.java).esdePreferencesManager() }
    val settings by loader.settings.collectAsState()
    val matches = remember(roms, query, settings.hiddenGames) { matchRoms(roms, query.trim(), settings.hiddenGames) }
    Surface(modifier = Modifier.fillMaxSize(), color = ThemeColors.sheetBackground) {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = query,
                onValueChange = { state.searchQuery.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.rom_search_icon_description)) },
                singleLine = true,
            )
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                when {
                    scanning -> CircularProgressIndicator()
                    roms.isEmpty() -> EmptyJalvoTecState(onAction = {
                        state.focusedSystem.value?.let { onPickSafFolder(RomDirectory(it)) }
                    })
                    matches.isEmpty() -> Text(stringResource(R.string.rom_search_no_results), color = Color.White.copy(alpha = 0.6f))
                    else -> RomRows(matches, state, romLauncher)
                }
            }
        }
        SelectedRomDetails(managers, state, loader, romLauncher, onPickSafFolder)
    }
}

/**
 * [games] as rows of name and system, with the two actions of the results grid's tile (RomResultsGridKt, not yet compiled): a click launches the
 * ROM ([RomPickers.launch]), and a long press makes it [state]'s selection, whose details show.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RomRows(games: List<GameInfo>, state: ButtonState, romLauncher: MessageSender) {
    val pickers = rememberRomPickers(romLauncher)
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(games, key = { CommonKt.getFullPath(it) }) { game ->
            Row(
                modifier = Modifier.fillMaxWidth()
                    .combinedClickable(onLongClick = { state.selection.value = game }, onClick = { pickers.launch(game) })
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(game.name, color = ThemeColors.textColor())
                Text(game.systemName, color = ThemeColors.textColor().copy(alpha = 0.6f))
            }
        }
    }
    pickers.Dialogs()
}

/**
 * A ROM's launch and its RetroArch core and emulator pickers, as the results grid (RomResultsGridKt) runs them for its
 * tiles and its details: [launch] launches by [romLauncher] ([launchRom]) as [LaunchDecisionAction] decides, or first
 * asks for the core or the emulator, the game ending when the screen shows again ([GameEndOnReturn]); a pick is kept as
 * the game's, where the decision and the launch read it.
 */
class RomPickers(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val loader: SettingsLoader,
    private val romLauncher: MessageSender,
) {
    private val picking = mutableStateOf<Any?>(null)
    val coreDialog = mutableStateOf(false)
    val emulatorDialog = mutableStateOf(false)

    fun launch(game: GameInfo) {
        LaunchDecisionAction().apply {
            item = game
            // A RetroArch emulator (the game's chosen one, else its own) needs a core.
            needsCore = { it: GameInfo ->
                (AppHelpers.getGameEmulatorValue(loader, CommonKt.getFullPath(it)) ?: it.emulatorPackage)?.startsWith("com.retroarch") == true
            }
            hasCore = { it: GameInfo -> AppHelpers.getGameCoreValue(loader, CommonKt.getFullPath(it)) != null }
            hasEmulator = { it: GameInfo ->
                AppHelpers.getGameCommandValue(loader, CommonKt.getFullPath(it)) != null ||
                    AppHelpers.getGameEmulatorValue(loader, CommonKt.getFullPath(it)) != null ||
                    AppHelpers.getSystemEmulatorValue(loader, it.systemName) != null
            }
            onLaunch = { it: GameInfo -> romLauncher.launchRom(it, context)?.let { path -> lifecycle.addObserver(GameEndOnReturn(context, path)) } }
            selectedItem = picking
            showCoreDialog = coreDialog
            showEmulatorDialog = emulatorDialog
        }.invoke()
    }

    /** Opens [dialog] (the core or the emulator picker) for [game]. */
    fun pick(game: GameInfo, dialog: MutableState<Boolean>) {
        picking.value = game
        dialog.value = true
    }

    @Composable
    fun Dialogs() {
        (picking.value as? GameInfo)?.let { game ->
            // The core picker first, as the results grid checks its flag first.
            val close = { coreDialog.value = false; emulatorDialog.value = false; picking.value = null }
            if (coreDialog.value) {
                retroArchCorePickerDialog(close) { _, corePath -> AppHelpers.putGameCoreEntry(loader, CommonKt.getFullPath(game), corePath) }
            } else if (emulatorDialog.value) {
                emulatorPickerDialog(game, close) { emulator, _ -> AppHelpers.putGameEmulatorEntry(loader, CommonKt.getFullPath(game), emulator) }
            }
        }
    }
}

@Composable
fun rememberRomPickers(romLauncher: MessageSender): RomPickers {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return remember(romLauncher) {
        val loader = EntryPointAccessors.fromApplication(context, ActivityEntryPoint::class.java).esdePreferencesManager()
        RomPickers(context, lifecycle, loader, romLauncher)
    }
}

/**
 * The details of [state]'s selected ROM, over the content beside them, with the actions that the
 * results grid hands its RomDetailScreen call (the action bar at its default, the full one outside the search's
 * hidden mode): back closes them; the media shown is the game's choice, else its system's ([PathToEnumMapper]), which the
 * media picker sets for the game ([ItemOverlayLambda] 3) or its system ([ItemRemover] 1); Favourite marks the library's
 * game ([FavoritesToggle]); Change core and Pick emulator
 * open [RomPickers]' pickers; Change folder asks for the system's ROM folder through [onPickSafFolder], Hide hides the
 * game (SearchResultActions 1, the grid's hide) and Launch launches it ([RomPickers.launch]), each closing them as the
 * grid's actions on its selection do.
 */
@Composable
fun SelectedRomDetails(
    managers: ManagerContainer,
    state: ButtonState,
    loader: SettingsLoader,
    romLauncher: MessageSender,
    onPickSafFolder: (RomDirectory) -> Unit,
) {
    val selected by state.selection.collectAsState()
    val pickers = rememberRomPickers(romLauncher)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val settings by loader.settings.collectAsState()
    (selected as? GameInfo)?.let { game ->
        CompositionLocalProvider(LocalAppSettings provides loader, LocalImageLoader provides managers.feature.esdeImageLoader) {
            RomDetailScreen(
                game,
                primaryStyle = PathToEnumMapper(1).apply {
                    nameMap = settings.priteNexGameMediaMap
                    valueMap = settings.systemMediaMap
                }.invoke(game) as AppSortOrder?,
                labelFormatter = { ItemOverlayLambda(3).apply { this.state = loader }.invoke(game, it) },
                iconResolver = { ItemRemover(1).apply { this.settings = loader; games = state.results.value }.invoke(game, it) },
                onClick = { state.selection.value = null },
                onLongClick = { pickers.launch(game); state.selection.value = null },
                onFocus = { pickers.pick(game, pickers.emulatorDialog) },
                onBack = { pickers.pick(game, pickers.coreDialog) },
                onPlay = { onPickSafFolder(RomDirectory(game.systemName)); state.selection.value = null },
                onDelete = { AppHelpers.addHiddenGame(loader, CommonKt.buildFullPath(game)); state.selection.value = null },
                onDismiss = {
                    scope.launch {
                        val dao = EntryPointAccessors.fromApplication(context, SystemsEntryPoint::class.java).secondDao
                        FavoritesToggle(dao).toggleFavorite(game)?.let { favorite ->
                            val marked = game.copy(isFavorite = favorite)
                            state.results.value = state.results.value.map { if (it == game) marked else it }
                            state.selection.value = marked
                        }
                    }
                },
            )
        }
    }
    pickers.Dialogs()
}

/**
 * The ROMs that match [query] as the ROM search's free text matches them: by name, system, genre,
 * developer or publisher, ignoring case (all ROMs for a blank query); one ROM per name, the first
 * found, and none of the [hidden] games (by system and path).
 */
private fun matchRoms(roms: List<GameInfo>, query: String, hidden: Set<String>): List<GameInfo> {
    val found = if (query.isBlank()) roms else roms.filter { game ->
        game.name.contains(query, true) || game.systemName.contains(query, true) ||
            listOfNotNull(game.genre, game.developer, game.publisher).any { it.contains(query, true) }
    }
    return found.filter { CommonKt.buildFullPath(it) !in hidden }.distinctBy { it.name.lowercase(Locale.ROOT) }
}
