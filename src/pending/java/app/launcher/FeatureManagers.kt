/*
 * Holds twelve feature managers, from dock and playback to an image loader, in one read-only data
 * class so they can be passed as a single value.
 */
package app.launcher

import app.core2.SettingsStore
import app.core2.StatusPoller
import app.video.PlayerSessions
import coil.ImageLoader

/**
 * Equality compares all twelve references, so two bundles match only when every manager is equal.
 */
internal data class FeatureManagers(
    val dockManager: AppFilterController,
    val talviVoManager: SettingsWriter,
    val appDrawerFabManager: PagerController,
    val esdePreferencesManager: SettingsStore,
    val esdeEventManager: StatusPoller,
    val videoPresentationManager: PlayerSessions,
    val gameKonfettiManager: ConfettiListener,
    val floatyModeManager: FloatyModeState,
    val landatroManager: LandatroManager,
    val bgMusicManager: AudioPlayer,
    val esdeImageLoader: ImageLoader,
    val pinnedRomManager: AppsViewModel
)
