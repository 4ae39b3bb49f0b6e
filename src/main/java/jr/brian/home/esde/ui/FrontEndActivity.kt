package jr.brian.home.esde.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.bridge.RomRows
import app.bridge.SelectedRomDetails
import app.feed.ThemeColors
import app.library.CommonKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.lifecycle.lifecycleScope
import app.bralevex.LocalImageLoader
import app.launcher.ButtonState
import app.launcher.LocalAppSettings
import app.prefs.GameInfo
import app.prefs.ColumnConfig
import app.pritenex.MainViewModel
import app.providers.AppRootState
import app.providers.LocalAppRootState
import app.theme.LauncherTheme
import app.ui.search.FrontEndEventCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import dagger.hilt.android.EntryPointAccessors
import romscan.SystemsEntryPoint
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import model.ChooserViewModel
import ui.frontend.SystemGrid
import ui.frontend.SystemTile
import brian.home.BaseActivity
import app.launcher.LauncherUiState
import app.launcher.MessageSender
import app.launcher.SettingsLoader
import app.launcher2.DecorLayerLookup
import app.launcher4.ManagerContainer
import app.launcher4.ScreenAssignmentStore

/**
 * The game front end, shown on a secondary display beside the launcher. Its fields are set by
 * brian.home.ActivityInjector (kind 2) before onCreate.
 */
class FrontEndActivity : BaseActivity(2) {
    lateinit var managers: ManagerContainer

    lateinit var esdePreferencesManager: SettingsLoader

    lateinit var esdeLauncher: MessageSender

    lateinit var priteNexStateHolder: ButtonState

    lateinit var navigator: DecorLayerLookup

    lateinit var launcherUiState: LauncherUiState

    lateinit var screenAssignmentStore: ScreenAssignmentStore

    /** The front end's games and ROM search, from the view-model component's map. */
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRunning = true
        // The front end closes when its setting is turned off, and opens the ROM search at each Y press.
        lifecycleScope.launch {
            esdePreferencesManager.settings.map { it.frontendEnabled }.distinctUntilChanged()
                .collect(FrontEndEventCollector(0).also { it.activity = this@FrontEndActivity })
        }
        // The systems come from the ROMs that a scan of the mapped ROM folders finds; it runs again when a folder is
        // mapped or the library's games change (their plays, marks and facts, which the details show).
        lifecycleScope.launch {
            val library = EntryPointAccessors.fromApplication(this@FrontEndActivity, SystemsEntryPoint::class.java).secondDao
            combine(esdePreferencesManager.settings.map { it.systemFolderMappings }.distinctUntilChanged(), library.observeAllGames()) { _, _ -> }
                .collectLatest { priteNexStateHolder.scanRomFolders() }
        }
        lifecycleScope.launch {
            priteNexStateHolder.events.collect(FrontEndEventCollector(1).also { it.activity = this@FrontEndActivity })
        }
        setContent {
            CompositionLocalProvider(
                LocalAppSettings provides esdePreferencesManager,
                LocalImageLoader provides managers.feature.esdeImageLoader,
                LocalAppRootState provides remember { AppRootState() },
            ) {
                LauncherTheme {
                    // The systems, or the games of the system opened from them, as the front end
                    // routes them (FrontendNavHost's "systems" and "games/{system}").
                    var system by rememberSaveable { mutableStateOf<String?>(null) }
                    system?.let { opened -> SystemGames(opened) { system = null } } ?: Systems { system = it }
                }
            }
        }
    }

    /**
     * The systems grid: one tile for each system of the ROMs found in the mapped ROM folders, hidden systems left
     * out, in the saved system order and then by name; it starts on the system that had the focus.
     */
    @Composable
    private fun Systems(onOpenSystem: (String) -> Unit) {
        val settings by esdePreferencesManager.settings.collectAsState()
        @Suppress("UNCHECKED_CAST")
        val games by (viewModel.gamesFlow as StateFlow<List<GameInfo>>).collectAsState()
        val importing by viewModel.statusFlow.collectAsState()
        val scanning by viewModel.loadingFlow.collectAsState()
        val tiles = remember(games, settings.hiddenSystems, settings.systemOrder) {
            val systems = games.map { it.systemName }.filter { it.isNotBlank() && it !in settings.hiddenSystems }
                .distinct().sortedBy { it.lowercase() }
            (settings.systemOrder.filter { it in systems } + systems.filter { it !in settings.systemOrder })
                .map { name -> SystemTile().apply { systemName = name } }
        }
        val focused = priteNexStateHolder.focusedSystem.value
        SystemGrid(
            tiles,
            importing != null || scanning == true,
            if (settings.primarySystemLayout == ColumnConfig.Row) ChooserViewModel.ROW else ChooserViewModel.GRID,
            Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                event.type == KeyEventType.KeyDown && event.key == Key.ButtonY && priteNexStateHolder.events.tryEmit(Unit)
            },
            tiles.indexOfFirst { it.systemName == focused }.coerceAtLeast(0),
            null,
            settings.priteNexUseWallpaper,
            settings.systemCustomizations,
            "",
            0,
            { system -> priteNexStateHolder.focusedSystem.value = system },
            onOpenSystem,
            { },
        )
    }

    /**
     * The games of [system] that the scan found, hidden games left out, by name; a game clicked becomes the
     * search's selection and is launched, and its details cover the list. Back (B) goes back to the systems, as
     * the games route does; Y opens the ROM search.
     */
    @Composable
    private fun SystemGames(system: String, onBack: () -> Unit) {
        BackHandler(onBack = onBack)
        val settings by esdePreferencesManager.settings.collectAsState()
        @Suppress("UNCHECKED_CAST")
        val games by (viewModel.gamesFlow as StateFlow<List<GameInfo>>).collectAsState()
        val systemGames = remember(games, system, settings.hiddenGames) {
            games.filter { it.systemName == system && CommonKt.buildFullPath(it) !in settings.hiddenGames }.sortedBy { it.name.lowercase() }
        }
        Surface(
            Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                event.type == KeyEventType.KeyDown && event.key == Key.ButtonY && priteNexStateHolder.events.tryEmit(Unit)
            },
            color = ThemeColors.sheetBackground,
        ) {
            Column(Modifier.fillMaxSize().padding(24.dp)) {
                Text(system.uppercase(), color = ThemeColors.textColor(), style = MaterialTheme.typography.titleLarge)
                RomRows(systemGames, priteNexStateHolder, esdeLauncher)
            }
            SelectedRomDetails(managers, priteNexStateHolder, esdePreferencesManager, esdeLauncher, priteNexStateHolder::requestDirectory)
        }
    }

    override fun onStart() {
        super.onStart()
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }

    companion object {
        /** True from onStart to onStop; the main activity reads it before moving system streams. */
        @Volatile
        @JvmField
        var isVisible: Boolean = false

        /** True from onCreate to onDestroy, so the front end is not launched a second time. */
        @Volatile
        @JvmField
        var isRunning: Boolean = false
    }
}
