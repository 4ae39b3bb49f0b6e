package services

import app.launcher.MusicCallbacks
import app.launcher.SettingsLoader
import gaming.GamingModeViewModel
import kotlinx.coroutines.awaitCancellation
import library.LibraryMusicManager

/**
 * Fills the ES-DE event slots of these callbacks for as long as the caller runs, and clears them
 * when it is cancelled. A system or game that ES-DE selects plays its music (when the music
 * settings of [preferencesManager] allow it) and a selected game reaches [viewModel]; the
 * screensaver's game shows the overlay ([onScreensaverGame], with the game's file) until the
 * screensaver ends ([onScreensaverEnd], with how it ended); the music pauses during a screensaver
 * unless the settings keep it.
 */
suspend fun MusicCallbacks.listen(
    viewModel: GamingModeViewModel,
    onScreensaverEnd: (String) -> Unit,
    preferencesManager: SettingsLoader,
    musicManager: LibraryMusicManager,
    onScreensaverGame: (String) -> Unit,
) {
    mediaPathSetter = { system: Any? ->
        if (preferencesManager.settings.value.musicSystemEnabled) musicManager.playFor(system as String?)
    }
    jingleListener = { _: Any?, _: Any?, system: Any? ->
        viewModel.onGameSelected()
        if (preferencesManager.settings.value.musicGameEnabled) musicManager.playFor(system as String?)
    }
    scanHandler = {
        if (!preferencesManager.settings.value.musicScreensaverEnabled) musicManager.mediaPlayer?.pause()
    }
    folderCallback = { filename: Any?, _: Any?, _: Any? -> onScreensaverGame(filename as String) }
    pathCallback = { endType: Any? ->
        onScreensaverEnd(endType as String)
        musicManager.syncPlayback()
        if (musicManager.isActivityVisible && musicManager.isPlaying) musicManager.mediaPlayer?.start()
    }
    try {
        awaitCancellation()
    } finally {
        mediaPathSetter = null
        jingleListener = null
        scanHandler = null
        folderCallback = null
        pathCallback = null
    }
}
