/*
 * Runs the main screen. On creation it asks for notification and media permissions, starts log
 * watching, checks that seven ES-DE hook scripts exist with the expected lines, and regenerates
 * them through ScriptManager when any check fails. It then hides the navigation bar and passes the
 * injected managers, view model and settings helpers to augmentThemeColors. The composable helpers
 * collect ContentState flows for video launches and confetti inside LaunchedEffect blocks. The
 * lifecycle callbacks share the music manager's flags: onStop records whether music was playing
 * and fades it out, onStart and onResume read those flags to restart or resume it, and onDestroy
 * stops the observers and releases the player.
 */
package jr.brian.home

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.launcher.ManagerContainer
import app.config.SettingsSyncer
import app.home.AnimatedValues
import dagger.hilt.android.AndroidEntryPoint
import app.core2.Callbacks
import app.core2.ScriptManager
import app.core2.ScriptTemplate
import app.core2.SettingsStore
import app.core2.UpdateRepository
import app.setup.SetupResult
import app.glyph.KonfettiType
import app.glyph.LetterFormationBurst
import java.io.File
import javax.inject.Inject
import app.viewmodel.ContentState
import app.model.LetterBurstState
import app.confetti.KonfettiView
import nl.dionsegijn.konfetti.core.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem
import theme.primaryColor
import app.theme.secondaryColor
import app.theme.tertiaryColor
import app.locals.LocalConfettiListener
import kotlinx.coroutines.flow.MutableSharedFlow

/** * Main Activity - Entry point with Hilt dependency injection */
@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    /**
     * Hilt fills this during super.onCreate, so it may only be read after that call; onCreate,
     * onResume, onStop and onDestroy all reach the UI managers through it.
     */
    @Inject lateinit var managers: ManagerContainer

    /**
     * Created lazily on first access and scoped to the activity's ViewModelStore, so the same
     * ContentState outlives configuration changes and is shared by every lifecycle callback here.
     */
    val viewModel: ContentState by viewModels()
    /**
     * Read as flagState.value inside setContent, so assigning a new value recomposes the content
     * with the updated flag.
     */
    val flagState = mutableStateOf(false)

    /**
     * Registered as a property initializer, which runs while the activity is constructed, before
     * it reaches STARTED as registerForActivityResult requires; onCreate uses it for the
     * notification request, and the grant map it returns is not read.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> }

    /**
     * Injected bridge that receives ES-DE events; SetupESDEEventListeners registers the screen
     * state and callbacks on it before it loads the last known state.
     */
    @Inject
    lateinit var esdeEventListener: Callbacks

    @Inject
    lateinit var settingsSyncer: SettingsSyncer

    @Inject
    lateinit var updateRepository: UpdateRepository

    /**
     * Registers the listener once per entry into composition, because LaunchedEffect(Unit) does
     * not restart on recomposition. register runs before loadLastKnownState in the same coroutine,
     * so the listener already holds the content state, animated values and both trigger callbacks
     * when the saved state is loaded.
     */
    @Composable
    fun SetupESDEEventListeners(
        contentState: ContentState,
        animatedValues: AnimatedValues,
        imageLoader: SettingsStore,
        onTriggerKonfetti: (KonfettiType) -> Unit,
        onTriggerLetterBurst: (LetterBurstState) -> Unit
    ) {
        LaunchedEffect(Unit) {
            esdeEventListener.register(
                contentState = contentState,
                animatedValues = animatedValues,
                imageLoader = imageLoader,
                onTriggerKonfetti = onTriggerKonfetti,
                onTriggerLetterBurst = onTriggerLetterBurst
            )

            esdeEventListener.loadLastKnownState()
        }
    }

    /**
     * Starts two effects. The first is keyed on contentState, so a different ContentState cancels
     * the old collector and starts a new one. It turns each Video launch event into a call to
     * launchSingleGameWithTransition with the event's file path and system id. The second passes
     * this activity to observeVideoLaunches once.
     */
    @Composable
    fun ObserveVideoLaunchEvents(
        contentState: ContentState,
        animatedValues: AnimatedValues
    ) {

        LaunchedEffect(contentState) {
            contentState.videoLaunchEvents.collect { event ->
                when (event) {
                    is ContentState.VideoLaunchEvent.Video -> {
                        launchSingleGameWithTransition(
                            filePath = event.filePath,
                            systemId = event.systemId,
                            contentState = contentState,
                            animatedValues = animatedValues
                        )
                    }
                }
            }
        }

        LaunchedEffect(Unit) {
            contentState.observeVideoLaunches(this@MainActivity)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Call order matters: super.onCreate must come first so Hilt's fields exist before managers is
     * used, and the window setup and setContent come after the permission and script checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Request notification permission on app launch
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }

        // Log watching starts here and is stopped in onDestroy, which pairs both calls.
        managers.ui.logFileObserver.startObservingLogs()
        managers.ui.logFileObserver.startPolling()

        // Check and request storage permissions
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            // Request permissions
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES) // Photos
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO) // Videos
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE) // Storage before Android 13

            // The script check is not run on this path, so a launch that had to ask for
            // permissions skips script validation.
            requestPermissions(permissions.toTypedArray(), 1001)
        } else {
            // Permissions already granted, check the ES-DE scripts
            val scriptsDir = File("/storage/emulated/0/ES-DE/scripts")
            // Each key is a path relative to scriptsDir and maps to a template. requiredContent
            // lists substrings that must all appear in the file, and forbiddenContent lists
            // substrings where any single match marks the file as outdated. The checks are plain
            // substring matches on the whole file text, not line comparisons.
            val scriptTemplates = mapOf(
                "game-select/esdecompanion-game-select.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_game_filename.txt",
                        "esde_game_name.txt",
                        "esde_game_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                ),
                "system-select/esdecompanion-system-select.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_system_name.txt"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                ),
                "game-start/esdecompanion-game-start.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_gamestart_filename.txt",
                        "esde_gamestart_name.txt",
                        "esde_gamestart_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                ),
                "game-end/esdecompanion-game-end.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_gameend_filename.txt",
                        "esde_gameend_name.txt",
                        "esde_gameend_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                ),
                "screensaver-start/esdecompanion-screensaver-start.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_screensaver_start.txt"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                ),
                "screensaver-end/esdecompanion-screensaver-end.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_screensaver_end.txt"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                ),
                "screensaver-game-select/esdecompanion-screensaver-game-select.sh" to ScriptTemplate(
                    requiredContent = listOf(
                        "#!/bin/sh",
                        "LOG_DIR=\"/storage/emulated/0/ES-DE Brirevan/logs\"",
                        "printf '%s'",
                        "esde_screensavergameselect_filename.txt",
                        "esde_screensavergameselect_name.txt",
                        "esde_screensavergameselect_system.txt",
                        "if [ \"\$#\" -ge 4 ]"
                    ),
                    forbiddenContent = listOf("echo -n", "#!/bin/bash")
                )
            )

            // Every script lands in exactly one bucket: missing, outdated, invalid, or counted as
            // valid. Only validCount decides whether the scripts are regenerated.
            val outdatedScripts = ArrayList<String>()
            val missingScripts = ArrayList<String>()
            val invalidScripts = ArrayList<String>()
            var validCount = 0
            for ((path, template) in scriptTemplates) {
                val scriptFile = File(scriptsDir, path)
                // Keeps just the file name for the bucket lists;
                // "game-end/esdecompanion-game-end.sh" becomes "esdecompanion-game-end.sh", and a
                // path without a slash is kept whole.
                val scriptName = path.substringAfterLast("/", path)
                if (!scriptFile.exists()) {
                    missingScripts.add(scriptName)
                    continue
                }
                try {
                    val content = scriptFile.readText()
                    // Any forbidden line marks the script as outdated
                    if (template.forbiddenContent.any { content.contains(it) }) {
                        outdatedScripts.add(scriptName)
                        continue
                    }
                    // Every required line has to be present
                    if (!template.requiredContent.all { content.contains(it) }) {
                        invalidScripts.add(scriptName)
                        continue
                    }
                    validCount++
                } catch (e: Exception) {
                    Log.e("ScriptManager", "Error reading script: $path", e)
                    invalidScripts.add(scriptName)
                }
            }
            // The map holds seven templates, so this is true only when every one passed. For
            // example, six valid scripts and one missing one give validCount 6, and all scripts
            // are regenerated.
            val allScriptsValid = validCount == 7

            if (!allScriptsValid) {
                // The try turns any exception from the permission check, the directory creation or
                // createScripts into a failed SetupResult whose message starts with the fixed
                // prefix, so onCreate continues to the window setup.
                val setupResult = try {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        SetupResult(message = "Storage permission required", success = false, requiresPermission = true)
                    } else {
                        val esdeDir = File("/storage/emulated/0/ES-DE/scripts")
                        // Create directory if it doesn't exist
                        if (!esdeDir.exists()) {
                            esdeDir.mkdirs()
                        }
                        // ScriptManager writes the whole set into the directory, not only the
                        // failing files; its message and success flag are copied into the
                        // SetupResult shown below.
                        val result =
                            ScriptManager.createScripts(
                            esdeDir
                        )
                        SetupResult(
                            message = result.message,
                            success = result.success,
                            requiresPermission = false
                        )
                    }
                } catch (e: Exception) {
                    SetupResult(
                        message = "Failed to initialize ES-DE integration: " + e.message,
                        success = false,
                        requiresPermission = false
                    )
                }
                // A toast appears only when regeneration was attempted, with a fixed text on
                // success and the SetupResult message on failure.
                if (setupResult.success) {
                    Toast.makeText(this, "ES-DE scripts created successfully!", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(
                        this,
                        setupResult.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Lets the content draw behind the system bars, which edge-to-edge layout and the hidden
        // navigation bar rely on.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // With the navigation bar hidden, a swipe from the edge shows it temporarily and it hides
        // again by itself.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        setContent {
            augmentThemeColors(
                contentState = viewModel,
                managers = managers,
                settingsSyncer = settingsSyncer,
                updateRepository = updateRepository,
                esdeEventListener = esdeEventListener,
                flagState = flagState.value,
            )
        }
    }

    /**
     * Overlay that turns ContentState confetti events into either a particle burst or a
     * letter-formation burst, using two state slots that are cleared when their animation
     * finishes.
     */
    @Composable
    fun GameKonfettiOverlay(
        contentState: ContentState
    ) {
        val context = LocalContext.current
        val confettiListener = LocalConfettiListener.current
        // rememberUpdatedState lets the long-running collector, which is keyed only on
        // contentState, read the current theme colors at each event instead of those captured when
        // it started.
        val konfettiColors = rememberUpdatedState(
            listOf(primaryColor().toArgb(), secondaryColor().toArgb(), tertiaryColor().toArgb())
        )

        // Local UI state
        val konfettiParties = remember { mutableStateOf<List<Party>?>(null) }
        val letterBurst = remember { mutableStateOf<LetterBurstState?>(null) }
        // Bumped once per event and used as the key of both views, so a new event builds a fresh
        // view and restarts the animation even when the new parties or burst state equal the
        // current ones.
        val konfettiTrigger = remember { mutableIntStateOf(0) }

        LaunchedEffect(contentState) {
            contentState.konfettiEvents.collect { event ->
                konfettiTrigger.intValue += 1
                // The listener decides what to show and reports it through the two callbacks;
                // either one may set its slot, and whatever is set gets rendered below.
                confettiListener.onKonfettiEvent(
                    context = context,
                    event = event,
                    colors = konfettiColors.value,
                    onKonfetti = { konfettiParties.value = it },
                    onLetterBurst = { letterBurst.value = it }
                )
            }
        }

        // Render konfetti while parties are set; the trigger restarts the view
        val parties = konfettiParties.value
        if (parties != null) {
            key(konfettiTrigger.intValue) {
                KonfettiView(
                    modifier = Modifier.fillMaxWidth(),
                    parties = parties,
                    updateListener = object : OnParticleSystemUpdateListener {
                        override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                            // Clears the parties only when no particle system is still active,
                            // which removes the view once the last burst ends.
                            if (activeSystems == 0) konfettiParties.value = null
                        }
                    }
                )
            }
        }

        // Render letter burst
        val burstState = letterBurst.value
        if (burstState != null) {
            key(konfettiTrigger.intValue) {
                LetterFormationBurst(
                    letter = burstState.letter,
                    colors = burstState.colors,
                    burstPreset = burstState.burstPreset,
                    formationMs = burstState.formationMs,
                    holdMs = burstState.holdMs,
                    particleCount = burstState.particleCount,
                    onComplete = {
                        letterBurst.value = null
                    }
                )
            }
        }
    }

    /**
     * The player is released last, after the observers and landatro are stopped.
     */
    override fun onDestroy() {
        // super.onDestroy runs before the cleanup, so the managers are torn down after the
        // framework's own teardown.
        super.onDestroy()
        // Clean up resources
        managers.ui.logFileObserver.stopObservingLogs()
        managers.ui.logFileObserver.stopPolling()
        managers.ui.landatro.cleanup()
        managers.ui.player.release()
    }

    /**
     * Called after onStart on each return to the foreground, so the onStart music logic has
     * already run and may have cleared lostAudioFocus by now.
     */
    override fun onResume() {
        super.onResume()
        val appContentState = viewModel

        // Resume music if it was interrupted by an audio focus loss
        val musicManager = appContentState.music
        Log.d("MusicManager", "━━━ ACTIVITY RESUMED ━━━")
        // All four conditions must hold. For example, a visible activity with music allowed, lost
        // focus and mute on skips the resume.
        if (musicManager.isActivityVisible && musicManager.shouldPlayMusic() && musicManager.lostAudioFocus && !musicManager.isMuted) {
            Log.d("MusicManager", "Attempting to resume music after audio focus loss (onResume)")
            musicManager.resumeMusic()
        }

        appContentState.music.onActivityResumed()

        // Run a pending refresh once
        val refreshState = viewModel
        // The flag is cleared before refresh is called, so each request triggers a single refresh
        // and later resumes do not repeat it.
        if (refreshState.refreshOnResume) {
            refreshState.refreshOnResume = false
            refreshState.refresh()
        }

        // Resume video playback
        managers.ui.player.resumePlayback()
    }

    override fun onStart() {
        super.onStart()
        val appContentState = viewModel

        // Resume music - handle both transient pause and audio focus loss
        val musicManager = appContentState.music
        Log.d("MusicManager", "━━━ ACTIVITY VISIBLE ━━━")
        // Set before the settings check so the visibility flag is correct even when the method
        // returns early.
        musicManager.isActivityVisible = true // Activity is now visible

        // Check if music is enabled in settings - don't resume if disabled
        val prefsState = musicManager.appSettings.repository.settingsState.value
        // With music turned off in settings, both resume flags are reset, so a later onResume or
        // onStart does not restart playback from an old state.
        if (!prefsState.isMusicEnabled) {
            Log.d("MusicManager", "Music disabled - not resuming")
            // Reset flags to clean state
            musicManager.wasPlayingBeforeHidden = false
            musicManager.lostAudioFocus = false
            return
        }

        // Handle transient pause (activity went invisible)
        if (musicManager.wasPlayingBeforeHidden) {
            Log.d("MusicManager", "Resuming music (was playing before invisible)")
            musicManager.wasPlayingBeforeHidden = false

            // Reset audio focus flag
            musicManager.lostAudioFocus = false

            // Don't resume if muted
            if (musicManager.isMuted) {
                Log.d("MusicManager", "Muted - skipping resume on activity visible")
                return
            }

            // Get the saved music source and restart playback
            val musicSource = musicManager.musicSource
            if (musicSource != null) {
                Log.d("MusicManager", "Restarting music from source: $musicSource")
                musicManager.playMusic(musicSource)
            } else {
                Log.d("MusicManager", "No music source to resume")
                // Without a saved source there is nothing to restart, so the playing flag is reset
                // to match.
                musicManager.isMusicPlaying = false
            }
        }
        // Handle audio focus loss resume when coming back to visible state
        else if (musicManager.lostAudioFocus) {
            // Don't resume if muted
            if (musicManager.isMuted) {
                Log.d("MusicManager", "Muted - skipping audio focus loss resume on activity visible")
                return
            }

            Log.d("MusicManager", "Resuming music after audio focus loss (activity now visible)")
            musicManager.resumeMusic()
        }
    }

    override fun onStop() {
        super.onStop()
        val appContentState = viewModel

        // Pause music when going to background
        val musicManager = appContentState.music
        Log.d("MusicManager", "━━━ ACTIVITY INVISIBLE ━━━")
        // Cleared first so the visibility check in onResume stays false until onStart runs again.
        musicManager.isActivityVisible = false // Activity is now invisible

        // A null player or one that is not playing counts as stopped, and the flag is then set to
        // false so onStart will not restart anything.
        if (musicManager.mediaPlayer?.isPlaying == true) {
            Log.d("MusicManager", "Pausing music (activity not visible)")
            musicManager.wasPlayingBeforeHidden = true // Save that we were playing
            val originalVolume = musicManager.currentVolume
            // The volume is faded from its current level to 0 and pause runs in the completion
            // callback, so the pause happens after the fade, not immediately.
            musicManager.fadeVolume(originalVolume, 0f) {
                musicManager.pause()
            }
        } else {
            Log.d("MusicManager", "Music not playing - no pause needed")
            musicManager.wasPlayingBeforeHidden = false
        }

        // Cancel pending sounds and pause playback
        managers.ui.landatro.cancelPendingSounds()
        managers.ui.player.pausePlayback()
    }

    companion object {
        @JvmField
        val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
    }
}
