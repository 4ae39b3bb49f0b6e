/*
 * Hosts the launcher's main screen. onCreate hands a frontend integration object the injected
 * managers, starts a log observer and a poll thread on the shared event manager, and rewrites the
 * seven companion shell scripts when any is missing or stale. It then composes content plus
 * effects that collect view-model and companion-object flows. onStart and onStop pair up: music is
 * resumed or faded out, and a display listener is added or removed. onDestroy tears down the
 * thread, observer, preference listener and battery receiver that onCreate and the managers set
 * up. Folder picking is two-step: a request stores lastSystemName, and the picker's callback hands
 * the chosen URI back with it.
 */
package brian.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import appearance.AppearanceApplier
import core.ActivityEntryPoint
import app.launcher4.ManagerContainer as AppManagers
import app.launcher4.ScreenFlags as InputHandler
import core.LocalFrontendManager
import app.launcher4.ScreenAssignmentStore
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import config.ConfigStore as AppDataRepository
import effects.SymbolBurst
import gaming.GamingModeViewModel
import gaming.SecondaryGamingModeViewModel
import integration.EsdeIntegration
import jr.brian.home.esde.ui.FrontEndActivity
import konfetti.LocalGameKonfetti
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import library.GameLibraryViewModel
import library.LibraryMusicManager
import app.setup.SetupResult as EsdeSetupResult
import model.RomDirectory
import navigation.NavBarPlacement
import navigation.NavigationHost
import app.launcher2.DecorLayerLookup as Navigator
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem
import overlay.SymbolBurstSpec
import routing.DisplayRouting
import screen.ScreenAssignments
import app.launcher.MusicCallbacks as EsdeEventListener
import app.launcher.MessageSender as EsdeLauncher
import app.launcher.SettingsLoader as EsdePreferencesManager
import services.KeyEventRouter
import services.LogFileObserver
import app.launcher.ButtonState as RomSearchStateHolder
import services.listen
import services.displayRoutingEnabled
import services.redirectStreamsOnStart
import app.core2.ScriptManager
import services.ScriptSpec
import app.feed.accentColor
import app.feed.secondaryAccentColor
import app.coroutines.ToggleViewModel
import app.glyph.GameCommand
import app.locals.SettingsViewModel
import app.providers.GamingPreferences
import kotlinx.coroutines.flow.SharedFlow
import theme.tertiaryAccentColor
import app.esde.LegacyMigrator as UiStateHolder
import util.RomPaths
import java.io.File
import javax.inject.Inject

/**
 * Main entry point of the application.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(1), NavigationHost {

    /**
     * Activity-scoped view model; its musicManager drives all the music lifecycle code in onStart,
     * onStop and onResume.
     */
    private val viewModel: GamingModeViewModel by viewModels()

    private val secondaryGamingModeViewModel: SecondaryGamingModeViewModel by viewModels()

    /**
     * Supplies the music manager passed to the composable effects in setContent, which may differ
     * from viewModel.musicManager used by the lifecycle callbacks.
     */
    private val gameLibraryViewModel: GameLibraryViewModel by viewModels()

    @Inject
    lateinit var appDataRepository: AppDataRepository

    @Inject
    lateinit var esdeEventListener: EsdeEventListener

    /**
     * Emits directoryPickerRequests, collected in onCreate, and receives the folder chosen in
     * storageLauncher's callback.
     */
    @Inject
    lateinit var priteNexStateHolder: RomSearchStateHolder

    @Inject
    lateinit var esdeLauncher: EsdeLauncher

    @Inject
    lateinit var esdePreferencesManager: EsdePreferencesManager

    @Inject
    lateinit var uiState: UiStateHolder

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var screenAssignmentStore: ScreenAssignmentStore

    @Inject
    lateinit var inputHandler: InputHandler

    @Inject
    lateinit var managers: AppManagers

    /**
     * Fixed at BOTTOM; nothing in this class reassigns it.
     */
    val navBarPlacement: NavBarPlacement = NavBarPlacement.BOTTOM

    /**
     * Compose state set true or false by the two callbacks given to SetupESDEEventListeners, so
     * composables reading it recompose.
     */
    val overlayVisible = mutableStateOf(false)

    var pendingDisplayState: Boolean? = null

    /**
     * The result lambda ignores the grant outcome, so a refusal of the notification permission
     * changes nothing here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ -> }

    /**
     * Opens the system directory picker, starting at the parent folder of the ROM directory.
     */
    private fun openRomDirectoryPicker(m: RomDirectory) {
        // Stored in a field because the picker's result callback only receives the URI;
        // storageLauncher reads this name back when a folder is chosen.
        lastSystemName = m.systemName
        // Resolves the system's ROM path against the first configured ROM root; a null result
        // makes the picker open at its default location.
        val basePath = RomPaths.resolve(m, esdePreferencesManager.settings.value.romsPaths.firstOrNull())
        // The picker starts at the parent of the ROM folder, expressed as a document id under the
        // primary volume. Example: basePath /storage/emulated/0/ROMs/snes has parent
        // /storage/emulated/0/ROMs, the storage prefix is stripped to ROMs, and the id becomes
        // "primary:ROMs", URL-encoded. A parent equal to /storage/emulated/0, or a null parent, is
        // replaced by that path with a trailing slash so removePrefix strips all of it, leaving
        // only "primary:".
        val directoryUri = if (basePath != null) {
            val parent = File(basePath).parent
            Uri.parse(
                "content://com.android.externalstorage.documents/document/" +
                    Uri.encode("primary:" + (parent?.takeIf { it != "/storage/emulated/0" } ?: "/storage/emulated/0/").removePrefix("/storage/emulated/0/"))
            )
        } else {
            null
        }

        // A null URI is allowed by OpenDocumentTree and simply gives no starting folder.
        storageLauncher.launch(directoryUri)
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity is started, as the result API requires.
     */
    val storageLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri ->
        if (uri != null) {
            // Taking the persistable read grant keeps access to the tree after restarts; without
            // it the URI stops working once the process dies.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Pairs the URI with the system name saved by openRomDirectoryPicker; if the activity
            // was recreated between launch and result, that field is back to null.
            priteNexStateHolder.onDirectorySelected(lastSystemName, uri)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            // Both thumbstick buttons are consumed on every action (down, up and repeats) so
            // nothing else sees them.
            KeyEvent.KEYCODE_BUTTON_THUMBL, KeyEvent.KEYCODE_BUTTON_THUMBR -> {
                // Only the first down event fires the handler, so holding a stick button does not
                // trigger it repeatedly through key repeats.
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                    // The handler is fetched from the application's Hilt graph on each press
                    // rather than injected into this activity.
                    val entryPoint = EntryPointAccessors.fromApplication(
                        applicationContext,
                        ActivityEntryPoint::class.java
                    )
                    entryPoint.thumbButtonHandler().onThumbButtonPressed()
                }
                true
            }
            else -> {
                // KeyEventRouter gets first refusal; when it returns false the normal dispatch
                // path handles the key, otherwise the event counts as consumed.
                if (!KeyEventRouter.dispatch(this, event)) {
                    super.dispatchKeyEvent(event)
                } else {
                    true
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before content is set so the window draws edge to edge from the first frame.
        enableEdgeToEdge()

        // Request notifications permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            // Requested on every launch while the permission is still missing.
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }

        val preferencesManager = esdePreferencesManager
        val componentState = managers.ui.componentState
        val tabManager = managers.page.homeTabManager

        val currentUiState = priteNexStateHolder

        // The two callbacks give the integration object a way to raise the game-launch signal and
        // to reroute system streams without holding this activity's internals.
        esdeIntegration = EsdeIntegration(
            this,
            preferencesManager,
            componentState,
            tabManager,
            currentUiState,
            ::signalGameLaunch,
            { redirectStreamsToSecondaryDisplay() },
        )

        // Watch the ES-DE script log directory
        val eventManager = managers.feature.esdeEventManager
        val logDir = File("/storage/emulated/0/ES-DE Brirevan/logs")
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        // The observer is kept on the event manager so onDestroy can stop it; watching starts
        // immediately after creation.
        val logObserver = LogFileObserver(logDir, eventManager)
        eventManager.logObserver = logObserver
        logObserver.startWatching()

        // Start polling when a companion mode is configured
        if (!eventManager.running) {
            val scriptsPath = eventManager.events.prefs
                .getString("scripts_path", "/storage/emulated/0/ES-DE/scripts")
            // A stored null falls back to the default path; only a blank stored value disables
            // polling.
            if ((scriptsPath ?: "/storage/emulated/0/ES-DE/scripts").isBlank()) {
                Log.d("ESDEEventManager", "ES-DE companion mode is not configured; skipping event poll")
            } else {
                // Polling runs on its own looper thread so poll() never blocks the main thread;
                // thread and handler are stored for onDestroy to quit and clear.
                val pollThread = HandlerThread("ESDEEventPoll")
                pollThread.start()
                eventManager.workerThread = pollThread
                eventManager.workerHandler = Handler(pollThread.looper)
                eventManager.running = true
                eventManager.workerHandler?.post { eventManager.poll() }
            }
        }

        // Check storage permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                != PackageManager.PERMISSION_GRANTED) {

            // Request permission
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            // READ_EXTERNAL_STORAGE is only requested below Android 13, where the media-specific
            // permissions do not exist.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            // Uses the framework request with code 1001 rather than permissionLauncher; the script
            // check below is skipped on this launch when permission is missing.
            requestPermissions(permissions.toTypedArray(), 1001)
        } else {
            // Permission already granted, check that every script exists and is up to date
            val scriptDir = File("/storage/emulated/0/ES-DE/scripts")
            // Maps each script's path below the scripts directory to the markers its text must
            // contain and the markers it must not contain.
            val scripts = mapOf(
                "game-select/esdecompanion-game-select.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_game_filename.txt", "esde_game_name.txt", "esde_game_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
                "system-select/esdecompanion-system-select.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_system_name.txt"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
                "game-start/esdecompanion-game-start.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_gamestart_filename.txt", "esde_gamestart_name.txt", "esde_gamestart_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
                "game-end/esdecompanion-game-end.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_gameend_filename.txt", "esde_gameend_name.txt", "esde_gameend_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
                "screensaver-start/esdecompanion-screensaver-start.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_screensaver_start.txt"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
                "screensaver-end/esdecompanion-screensaver-end.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_screensaver_end.txt"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
                "screensaver-game-select/esdecompanion-screensaver-game-select.sh" to ScriptSpec(
                    listOf(
                        "#!/bin/sh", "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"", "printf '%s'",
                        "esde_screensavergameselect_filename.txt", "esde_screensavergameselect_name.txt",
                        "esde_screensavergameselect_system.txt", "if [ \"\$#\" -ge 4 ]"
                    ),
                    listOf("echo -n", "#!/bin/bash"),
                ),
            )
            val outdatedScripts = ArrayList<String>()
            val missingScripts = ArrayList<String>()
            val invalidScripts = ArrayList<String>()
            var validCount = 0
            // Each script lands in exactly one bucket: missing, outdated, invalid, or counted as
            // valid; an unreadable file counts as invalid.
            for ((path, spec) in scripts) {
                val scriptFile = File(scriptDir, path)
                // Keeps only the file name for reporting; a path without a slash stays whole.
                val scriptName = path.substringAfterLast("/", path)
                if (!scriptFile.exists()) {
                    missingScripts.add(scriptName)
                } else {
                    try {
                        val content = scriptFile.readText()
                        // A forbidden marker means the script was written by an older version
                        if (spec.forbiddenMarkers.any { content.contains(it, false) }) {
                            outdatedScripts.add(scriptName)
                            continue
                        }
                        if (!spec.requiredMarkers.all { content.contains(it, false) }) {
                            invalidScripts.add(scriptName)
                            continue
                        }
                        validCount++
                    } catch (e: Exception) {
                        Log.e("ScriptManager", "Error reading script: $path", e)
                        invalidScripts.add(scriptName)
                    }
                }
            }
            // With seven entries, any one missing, outdated or invalid script (validCount below 7)
            // triggers a full rewrite of all of them.
            if (validCount != scripts.size) {
                // Permission is checked again here; any exception from directory creation or
                // script writing becomes a failed result, so the toast below still shows a message
                // instead of the launch crashing.
                val setupResult = try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        EsdeSetupResult("Storage permission required", false, true)
                    } else {
                        val targetDir = File("/storage/emulated/0/ES-DE/scripts")
                        if (!targetDir.exists()) {
                            targetDir.mkdirs()
                        }
                        val creationResult = ScriptManager.createScripts(targetDir)
                        EsdeSetupResult(creationResult.message, creationResult.success, false)
                    }
                } catch (e: Exception) {
                    EsdeSetupResult("Failed to initialize ES-DE integration: ${e.message}", false, false)
                }
                // Either way the user sees one long toast: a fixed success text, or the result's
                // own message.
                if (setupResult.success) {
                    Toast.makeText(this, "ES-DE scripts created successfully!", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, setupResult.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // The collector lives as long as lifecycleScope, so every request emitted while the
        // activity exists opens the picker once.
        lifecycleScope.launch {
            priteNexStateHolder.directoryPickerRequests.collect { openRomDirectoryPicker(it) }
        }

        AppearanceApplier.apply(this, managers.ui.appearance, null)
        lifecycleScope.launch {
            // Started in its own coroutine so initialization does not hold up the rest of
            // onCreate.
            secondaryGamingModeViewModel.initialize()
        }
        // The library's one-time migration (StartupCoroutine kind 2): legacy ROM folders become sources, ES-DE's gamelists are imported.
        lifecycleScope.launch { uiState.migrateIfNeeded() }

        // Draw behind the system bars and hide them; they reappear transiently on swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        setContent {
            // An instance gets this activity before being invoked as the screen's content; the
            // three effect composables after it only collect flows and draw nothing.
            MainActivityComposables(1).apply { activity = this@MainActivity }()
            // The music manager comes from the library view model, and the same instance is passed
            // to both the video and event-listener effects.
            val musicManager = gameLibraryViewModel.musicManager
            ObserveVideoLaunchEvents(viewModel, musicManager)
            ObserveFrontendSelection(viewModel)
            SetupESDEEventListeners(
                viewModel,
                musicManager,
                esdePreferencesManager,
                { overlayVisible.value = true },
                { overlayVisible.value = false },
            )
        }
    }

    /** Where the content launches a ROM that its ROM search finds: the ES-DE launcher. */
    val romLauncher: EsdeLauncher get() = esdeLauncher

    /** Opens the folder picker for the ROM folder of [game]'s system. */
    fun launchSafPickerForGame(game: RomDirectory) = openRomDirectoryPicker(game)

    /** The theme manager (OLED mode and its keyboard exemption) that the content provides. */
    val importExportManager by lazy { GamingPreferences(this) }

    /** The view model that the content's listeners read: the gaming mode's. */
    val mainViewModel: GamingModeViewModel get() = viewModel

    /** The screen swap coordinator: the injected [navigator]. */
    val swapCoordinator: Navigator get() = navigator

    /** The content's sound switches, written by the ES-DE listeners' callbacks. */
    val launcherUiStateHolder = LauncherUiStateHolder()

    /** Publishes the ROM settings as stored now, so the content starts from them. */
    fun loadRomSettings() {
        // Loads the stored settings and publishes them through the dispatcher's value, so anything
        // collecting it receives the current settings.
        esdePreferencesManager.dispatcher.value = esdePreferencesManager.loadSettings()
    }

    /** The overlay over the content's slots: the konfetti of [contentState]'s game events. */
    @Composable
    fun ScreenOverlay(contentState: SharedFlow<GameCommand>, themeSettings: SettingsViewModel) {
        // Both parameters are ignored; the overlay reads game events from the gaming-mode view
        // model instead.
        GameKonfettiOverlay(viewModel)
    }

    // No file tells what the content's four calls below do beyond their names, so they do nothing
    // yet. ES-DE's events reach this activity through SetupESDEEventListeners, which setContent
    // composes; HomeCoroutine's callbacks for them are another version of that.

    /** Joins the quick toggles of [toggleViewModel] to the content's view model. */
    fun setupToggleListeners(viewModel: GamingModeViewModel, toggleViewModel: ToggleViewModel) {
    }

    /** Joins the content's state to [viewModel]. */
    fun setupStateListeners(viewModel: GamingModeViewModel) {
    }

    /** Sets the ES-DE listeners' sound callbacks ([onSoundToggle], [onSoundOn]). */
    fun setupESDEEventListeners(
        viewModel: GamingModeViewModel,
        toggleViewModel: ToggleViewModel,
        themeSettings: SettingsViewModel,
        onSoundToggle: (Any?) -> Unit,
        onSoundOn: (Any?) -> Unit,
    ) {
    }

    /** Shows the prompt that [viewModel] holds back, if any. */
    fun showPendingPrompt(viewModel: GamingModeViewModel) {
    }


    /**
     * Turns each burst from the game-konfetti source into a konfetti animation and a symbol burst,
     * drawn over the screen until each finishes.
     */
    @Composable
    fun GameKonfettiOverlay(preferencesViewModel: GamingModeViewModel) {
        val context = LocalContext.current
        val gameKonfetti = LocalGameKonfetti.current

        // Themed colors (only 3)
        val accentThird = accentColor().toArgb()
        // The three theme accents are read on each composition, so a theme change updates the
        // colors.
        val accentMid = secondaryAccentColor().toArgb()
        val accentTopInside = tertiaryAccentColor().toArgb()

        // rememberUpdatedState lets the long-running collector below read the latest colors
        // without restarting the effect when the theme changes.
        val combos by rememberUpdatedState(
            listOf(
                accentThird,
                accentMid,
                accentTopInside,
            )
        )
        // Null means no konfetti is showing; the view is composed only while this holds a list.
        val configs: MutableState<List<Party>?> = remember { mutableStateOf(null) }
        val shotKey: MutableState<SymbolBurstSpec?> = remember { mutableStateOf(null) }
        // Incremented per burst and used as a key, so each new burst builds a fresh view even when
        // its parties equal the previous ones, restarting the animation.
        val holder = remember { mutableIntStateOf(0) }
        LaunchedEffect(preferencesViewModel) {
            // Restarts only when the view model instance changes; each burst updates both states
            // and then bumps the counter.
            gameKonfetti.bursts(preferencesViewModel).collect { burst ->
                configs.value = burst.toParties(context, combos)
                shotKey.value = burst.symbolBurst
                holder.intValue++
            }
        }

        // Overlay only while an effect is active
        val parties = configs.value
        if (parties != null) {
            key(holder.intValue) {
                KonfettiView(
                    modifier = Modifier.fillMaxSize(),
                    parties = parties,
                    updateListener = object : OnParticleSystemUpdateListener {
                        // Fired as each particle system ends; only when none remain is the list
                        // cleared, which removes the view.
                        override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                            if (activeSystems == 0) {
                                configs.value = null
                            }
                        }
                    },
                )
            }
        }

        // The symbol burst is independent of the konfetti: it stays until its final callback
        // clears shotKey, even after the konfetti is gone.
        val burst = shotKey.value
        if (burst != null) {
            key(holder.intValue) {
                // The last argument clears shotKey; once SymbolBurst calls it, this branch drops
                // out of the composition.
                SymbolBurst(
                    burst.symbol,
                    burst.colors,
                    burst.style,
                    burst.count,
                    burst.durationMillis,
                    burst.size,
                    { shotKey.value = null },
                )
            }
        }
    }

    /**
     * Observes the frontend selection.
     */
    @Composable
    fun ObserveFrontendSelection(preferencesViewModel: GamingModeViewModel) {
        val frontendManager = LocalFrontendManager.current
        // Keyed on Unit, so observation starts once per composition entry and is not restarted
        // when the view model argument changes.
        LaunchedEffect(Unit) {
            frontendManager.observeSelection(this@MainActivity, preferencesViewModel)
        }
    }

    /**
     * Observes video launch events.
     */
    @Composable
    fun ObserveVideoLaunchEvents(
        preferencesViewModel: GamingModeViewModel,
        musicManager: LibraryMusicManager,
    ) {
        LaunchedEffect(preferencesViewModel) {
            // Music is paused before each requested activity starts, so the two do not play over
            // each other.
            preferencesViewModel.videoLaunchRequests.collect { request ->
                musicManager.pauseForVideo()
                startActivity(request)
            }
        }

        LaunchedEffect(Unit) {
            // Collects the companion-object flow that signalGameLaunch feeds; each signal tells
            // the view model a game launched.
            gameLaunchSignals.collect {
                preferencesViewModel.onGameLaunched(this@MainActivity)
            }
        }
    }

    /**
     * Sets up ESDE event listeners for frontend integration.
     */
    @Composable
    fun SetupESDEEventListeners(
        preferencesViewModel: GamingModeViewModel,
        musicManager: LibraryMusicManager,
        preferencesManager: EsdePreferencesManager,
        alreadyDisplayedFilePath: (String) -> Unit,
        lastRomInfoEmittedInSession: (String) -> Unit,
    ) {
        // Keyed on Unit, so the listener is attached once while this composable stays composed;
        // the two callbacks are passed to listen in the reverse order of this function's
        // parameters.
        LaunchedEffect(Unit) {
            esdeEventListener.listen(
                preferencesViewModel,
                lastRomInfoEmittedInSession,
                preferencesManager,
                musicManager,
                alreadyDisplayedFilePath,
            )
        }
    }

    /**
     * Finishes the activity when it runs on the default display.
     */
    override fun perform() {
        // A null display gives null, which never equals DEFAULT_DISPLAY, so the activity then
        // stays open.
        if (display?.displayId == Display.DEFAULT_DISPLAY) {
            finish()
        }
    }

    /**
     * Signals that a game was launched from this activity.
     */
    fun signalGameLaunch() {
        // tryEmit never suspends: with one buffer slot it can hold a single signal while the
        // collector is busy, and further signals are dropped. With no collector the signal is
        // simply lost, since the flow has no replay.
        gameLaunchSignals.tryEmit(Unit)
    }

    /**
     * Created in onCreate; null until then.
     */
    var esdeIntegration: EsdeIntegration? = null
    var lastSystemName: String? = null
    private var displayListener: DisplayManager.DisplayListener? = null

    override fun onStart() {
        super.onStart()
        // Written on the main thread and read as a companion flag by other code, which is why the
        // field is volatile.
        isVisible = true

        // ── Music lifecycle: ACTIVITY VISIBLE ────────────────────────
        val musicEventHandler = viewModel.musicManager
        Log.d("MusicManager", "━━━ ACTIVITY VISIBLE ━━━")
        // Set before the checks below so the music manager already sees the activity as visible
        // when it resumes playback.
        musicEventHandler.isActivityVisible = true
        val preferencesSnap = musicEventHandler.preferencesManager.settings.value
        // The branches are tried in order, so a pending focus-loss resume only happens when
        // playback was not already stopped by onStop; disabled music clears both flags so nothing
        // resumes later.
        when {
            // Music disabled, don't touch it
            !preferencesSnap.musicEnabled -> {
                Log.d("MusicManager", "Music disabled - not resuming")
                musicEventHandler.wasPlayingBeforeHidden = false
                musicEventHandler.pausedForFocusLoss = false
            }
            // Resume previous playback
            musicEventHandler.wasPlayingBeforeHidden -> {
                Log.d("MusicManager", "Resuming music (was playing before invisible)")
                musicEventHandler.wasPlayingBeforeHidden = false
                musicEventHandler.pausedForFocusLoss = false
                if (musicEventHandler.isMuted) {
                    Log.d("MusicManager", "Muted - skipping resume on activity visible")
                } else {
                    musicEventHandler.currentSource?.let { record ->
                        Log.d("MusicManager", "Restarting music from source: $record")
                        // Playback restarts from the stored source through play rather than
                        // resuming the paused player.
                        musicEventHandler.play(record)
                    } ?: run {
                        Log.d("MusicManager", "No music source to resume")
                        musicEventHandler.isPlaying = false
                    }
                }
            }
            // Paused after an audio focus loss
            musicEventHandler.pausedForFocusLoss -> {
                if (!musicEventHandler.isMuted) {
                    Log.d("MusicManager", "Resuming music after audio focus loss (activity now visible)")
                    musicEventHandler.resumeAfterFocusLoss()
                } else {
                    Log.d("MusicManager", "Muted - skipping audio focus loss resume on activity visible")
                }
            }
        }

        // Register display listener to react when displays connect or disconnect
        if (displayListener == null) {
            val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val listener = object : DisplayManager.DisplayListener {
                override fun onDisplayAdded(displayId: Int) {
                    // A newly added display may receive the system streams, subject to the checks
                    // inside the redirect method.
                    redirectStreamsToSecondaryDisplay()
                }

                override fun onDisplayRemoved(displayId: Int) {
                    // A removed display finishes this activity only if it is showing on the
                    // default display; see perform.
                    perform()
                }

                override fun onDisplayChanged(displayId: Int) {
                }
            }
            // Callbacks are delivered on the main looper so they can touch the activity directly.
            displayManager.registerDisplayListener(listener, Handler(Looper.getMainLooper()))
            displayListener = listener
        }

        // One-shot system streams redirect when setting is enabled
        val preferencesSnapshot = esdePreferencesManager
        // Runs on every start while the setting is on, in addition to the display-added callback.
        if (preferencesSnapshot.redirectStreamsOnStart) {
            redirectStreamsToSecondaryDisplay()
        }

        // Apply the persisted screen assignment
        ScreenAssignments.apply(
            this@MainActivity,
            screenAssignmentStore.assignment
        )
    }

    override fun onStop() {
        super.onStop()
        isVisible = false

        // Unregister display listener
        displayListener?.let {
            val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            displayManager.unregisterDisplayListener(it)
            displayListener = null
        }

        // Restore system streams to default display only when FrontEndActivity is also gone
        if (!FrontEndActivity.isVisible) {
            ScreenAssignments.restore(this, Display.DEFAULT_DISPLAY)
        }

        // ── Music lifecycle: ACTIVITY INVISIBLE ──────────────────────
        val musicEventHandler = viewModel.musicManager
        Log.d("MusicManager", "━━━ ACTIVITY INVISIBLE ━━━")
        musicEventHandler.isActivityVisible = false
        // Only an actually playing player is marked for resume; otherwise the flag is cleared so
        // onStart will not restart music.
        if (musicEventHandler.mediaPlayer?.isPlaying == true) {
            Log.d("MusicManager", "Pausing music (activity not visible)")
            musicEventHandler.wasPlayingBeforeHidden = true
            // Smooth fade-out before pause to avoid abrupt audio cut
            val fadeSteps = musicEventHandler.volume
            musicEventHandler.fadeVolume(fadeSteps, 0f) {
                musicEventHandler.mediaPlayer?.pause()
            }
        } else {
            Log.d("MusicManager", "Music not playing - no pause needed")
            musicEventHandler.wasPlayingBeforeHidden = false
        }

        // Stops frontend observation while hidden; the ObserveFrontendSelection effect in the
        // composition is what calls observeSelection.
        managers.system.frontendManager.stopObserving()

        managers.system.batteryMonitor.pause()
    }

    /**
     * One-shot redirect of ES-DE's system streams when a secondary display is present.
     */
    fun redirectStreamsToSecondaryDisplay() {
        val preferencesSnapshot = esdePreferencesManager
        // Does nothing while routing is disabled or the frontend activity is visible, and nothing
        // when no secondary display exists.
        if (!preferencesSnapshot.displayRoutingEnabled || FrontEndActivity.isVisible) return
        val secondaryDisplay = DisplayRouting.findSecondaryDisplay(this) ?: return
        DisplayRouting.routeToDisplay(this, secondaryDisplay.displayId)
    }

    override fun onResume() {
        super.onResume()

        // ── Music lifecycle: ACTIVITY RESUMED ────────────────────────
        val musicEventHandler = viewModel.musicManager
        Log.d("MusicManager", "━━━ ACTIVITY RESUMED ━━━")

        // Short-circuit order matters: audio focus is only requested while visible, and a granted
        // request is still needed before the focus-loss resume happens.
        if (musicEventHandler.isActivityVisible && musicEventHandler.requestAudioFocus() &&
            musicEventHandler.pausedForFocusLoss && !musicEventHandler.isMuted) {
            Log.d("MusicManager", "Attempting to resume music after audio focus loss (onResume)")
            musicEventHandler.resumeAfterFocusLoss()
        }

        // Runs on every resume, whether or not the branch above resumed anything.
        viewModel.musicManager.syncPlayback()

        val musicEventHandler2 = viewModel
        if (musicEventHandler2.pendingRefresh) {
            // The flag is cleared before refresh, so each pending request causes exactly one
            // refresh.
            musicEventHandler2.pendingRefresh = false
            musicEventHandler2.refresh()
        }

        val batteryMonitor = managers.system.batteryMonitor
        // Unpauses first so the pending update is applied, then a fresh reading is taken.
        batteryMonitor.isPaused = false
        if (batteryMonitor.hasPendingUpdate) {
            batteryMonitor.applyPendingUpdate()
        }

        managers.system.batteryMonitor.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stop the log observer and the event poll thread
        val eventManager = managers.feature.esdeEventManager
        eventManager.logObserver?.stopWatching()
        eventManager.logObserver = null
        // The flag is cleared before the thread quits, and queued callbacks are removed;
        // quitSafely lets work already due finish, and the fields are nulled so a later onCreate
        // starts a new thread.
        eventManager.running = false
        eventManager.workerHandler?.removeCallbacksAndMessages(null)
        eventManager.workerThread?.quitSafely()
        eventManager.workerHandler = null
        eventManager.workerThread = null

        // Unregister preferences listener
        val frontendManager = managers.system.frontendManager
        frontendManager.preferences.unregisterOnSharedPreferenceChangeListener(frontendManager.preferenceListener)
        // reset runs on the main thread inside the manager's own scope, which outlives this
        // activity's lifecycleScope.
        frontendManager.scope.launch(Dispatchers.Main) {
            frontendManager.reset()
        }

        // Unregister battery receiver
        val batteryMonitor = managers.system.batteryMonitor
        // Unregistering a receiver that is not registered throws, so the call is wrapped to let
        // release still run.
        runCatching {
            batteryMonitor.context.unregisterReceiver(batteryMonitor.receiver)
        }
        batteryMonitor.release()
    }

    companion object {
        /**
         * Shared across instances and threads; onStart and onStop write it.
         */
        @Volatile
        @JvmField
        var isVisible: Boolean = false

        /**
         * Lives in the companion object so a signal from any instance reaches the collector in the
         * current composition.
         */
        @JvmField
        val gameLaunchSignals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        /** The theme-share broadcast's requests to open theme sharing (ThemeShareReceiver). */
        @JvmField val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    }
}
