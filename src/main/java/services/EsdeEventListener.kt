package services

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.flow.launchApp
import app.launcher.ActionEvent
import app.launcher.MusicCallbacks
import app.launcher.SettingsLoader
import app.launcher4.RepoSearchTask
import app.prefs.LaunchTrigger
import app.tallara.PlaySessionsEntryPoint
import app.tallara.SaveSessionAction
import app.tallara.checkAnchorTask
import app.tallara.saveSessionTask
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.presentation.PresentationHolder
import gaming.GamingModeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import library.LibraryMusicManager

/**
 * Fills the ES-DE event slots of these callbacks for as long as the caller runs, and clears them
 * when it is cancelled. A system or game that ES-DE selects plays its music (when the music
 * settings of [preferencesManager] allow it) and a selected game reaches [viewModel]; the
 * screensaver's game shows the overlay ([onScreensaverGame], with the game's file) until the
 * screensaver ends ([onScreensaverEnd], with how it ended); the music pauses during a screensaver
 * unless the settings keep it. A selected game also plays its jingle, the one its name finds in the
 * packs (RepoSearchTask.playJingle), while the jingles are on (landatro_prefs' landatro_enabled, set
 * by the settings' switch); the game's start stops it. A game that ES-DE starts closes the video
 * presentation, pauses the music, reaches [viewModel] and starts the app linked to its system when
 * the system's trigger is a game start; its end closes the presentation and lets the music play
 * again. The start opens the game's play session in the library database and its end finishes it
 * with its play time.
 */
suspend fun MusicCallbacks.listen(
    viewModel: GamingModeViewModel,
    onScreensaverEnd: (String) -> Unit,
    preferencesManager: SettingsLoader,
    musicManager: LibraryMusicManager,
    onScreensaverGame: (String) -> Unit,
) {
    val sessions = EntryPointAccessors.fromApplication(viewModel.getApplication(), PlaySessionsEntryPoint::class.java).playSessionStore()
    val landatro = EntryPointAccessors.fromApplication(viewModel.getApplication(), ActivityEntryPoint::class.java).landatroManager()
    var jingle: Job? = null
    val resumeMusic = {
        musicManager.syncPlayback()
        if (musicManager.isActivityVisible && musicManager.isPlaying) musicManager.mediaPlayer?.start()
    }
    mediaPathSetter = { system: Any? ->
        if (preferencesManager.settings.value.musicSystemEnabled) musicManager.playFor(system as String?)
    }
    jingleListener = { filename: Any?, name: Any?, system: Any? ->
        viewModel.onGameSelected(filename as String?)
        if (preferencesManager.settings.value.musicGameEnabled) musicManager.playFor(system as String?)
        jingle?.cancel()
        if (landatro.prefs.getBoolean("landatro_enabled", true)) {
            jingle = landatro.scope.launch { RepoSearchTask((name ?: filename) as String, landatro).playJingle() }
        }
    }
    localFolderHandler = { filename: Any?, _: Any?, system: Any? ->
        PresentationHolder.dismissCurrent()
        musicManager.mediaPlayer?.pause()
        jingle?.cancel()
        landatro.onGameStarted()
        viewModel.onGameStarted(filename as String?)
        launchIfTriggered(viewModel.getApplication(), preferencesManager, system as String, LaunchTrigger.GameStart)
        // The game's session opens, and the game's file stands for the screen that the game covers.
        val startedUptimeMs = SystemClock.uptimeMillis()
        sessions.events.trySend(sessions.saveSessionTask(startedUptimeMs, system, filename as String))
        @Suppress("UNCHECKED_CAST")
        sessions.events.trySend(SaveSessionAction(sessions, filename, startedUptimeMs, null) as suspend () -> Unit)
    }
    repoHandler = { filename: Any?, _: Any?, _: Any? ->
        PresentationHolder.dismissCurrent()
        resumeMusic()
        sessions.events.trySend(sessions.checkAnchorTask(filename as String, SystemClock.uptimeMillis()))
    }
    scanHandler = {
        if (!preferencesManager.settings.value.musicScreensaverEnabled) musicManager.mediaPlayer?.pause()
    }
    folderCallback = { filename: Any?, _: Any?, _: Any? -> onScreensaverGame(filename as String) }
    pathCallback = { endType: Any? ->
        onScreensaverEnd(endType as String)
        resumeMusic()
    }
    try {
        awaitCancellation()
    } finally {
        mediaPathSetter = null
        jingleListener = null
        localFolderHandler = null
        repoHandler = null
        scanHandler = null
        folderCallback = null
        pathCallback = null
    }
}

/**
 * Starts the app linked to [system] when the system's trigger is [trigger] (a system with none set
 * counts as [LaunchTrigger.NoAction]), on the primary display for the systems set to it, else on
 * the current one; a system with no linked app starts nothing.
 */
fun launchIfTriggered(context: Context, preferences: SettingsLoader, system: String, trigger: LaunchTrigger) {
    val settings = preferences.settings.value
    if ((settings.systemLaunchTriggerMap[system] ?: LaunchTrigger.NoAction) != trigger) return
    val app = settings.systemAppMap[system] ?: return
    // Started from the application, so the app opens in a task of its own.
    val intent = context.packageManager.getLaunchIntentForPackage(app)?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ?: return
    launchApp(context, app, if (system in settings.systemTopScreenSet) ActionEvent.PRIMARY_DISPLAY else ActionEvent.CURRENT_DISPLAY, intent)
}
