/*
 * Groups fifteen collaborators, including a Coil ImageLoader, into one immutable value so they can
 * be handed around together instead of one by one.
 */
package app.launcher4

import app.launcher.EsdeEventDispatcher
import app.launcher.LandatroManager
import app.launcher.SettingsLoader
import app.presentation.PresentationHolder
import coil.ImageLoader

/**
 * Being a data class, equality, hashCode and copy cover all fifteen properties, so copy can swap
 * one collaborator while keeping the rest.
 */
data class FeatureManagers(
    val dockManager: AppearanceStores,
    val talviVoManager: InputSettingsStore,
    val appDrawerFabManager: AppDrawerFabSettings,
    val esdePreferencesManager: SettingsLoader,
    val esdeEventManager: EsdeEventDispatcher,
    val videoPresentationManager: PresentationHolder,
    val gameKonfettiManager: ConfettiConfigStore,
    val floatyModeManager: FilterItem,
    val landatroManager: LandatroManager,
    val bgMusicManager: JingleController,
    val esdeImageLoader: ImageLoader,
    val pinnedRomManager: WidgetStore,
    val recentlyPlayedManager: RecentlyPlayedStore,
    val homeButtonManager: HomeInterceptionStore,
    val focusLockPrefsManager: FocusLockPrefs
)
