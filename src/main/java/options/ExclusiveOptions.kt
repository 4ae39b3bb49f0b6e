package options

import app.launcher.SettingsLoader
import app.prefs.PrefsState

/**
 * The two power-section toggles that exclude each other (SettingsUpdateHandler kinds 16 and 19,
 * which PowerSectionContent takes as onPersistChanged and onPowerEventsChanged): the first is
 * persist on game launch, the second power events. Each write publishes the loader's PrefsState
 * with the one value changed, then stores it under the key loadSettings reads.
 */
object ExclusiveOptions {
    @JvmStatic
    fun setFirstOption(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(persistOnGameLaunch = enabled)
        loader.preferences.edit().putBoolean("persist_on_game_launch", enabled).apply()
    }

    @JvmStatic
    fun setSecondOption(loader: SettingsLoader, enabled: Boolean) {
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(powerEventsEnabled = enabled)
        loader.preferences.edit().putBoolean("power_events_enabled", enabled).apply()
    }
}
