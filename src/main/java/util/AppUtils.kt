package util

import app.launcher.SettingsLoader
import app.prefs.PrefsState

/** The marquee height write of the settings screen (SettingsUpdateHandler hands it the whole change). */
object AppUtils {
    /**
     * Keeps the height in 40..600, the range SettingsStore.setMarqueeHeight uses, then publishes it
     * in the loader's PrefsState and stores it under marquee_height, the key loadSettings reads.
     */
    @JvmStatic
    fun setMarqueeHeight(loader: SettingsLoader, height: Int) {
        val clamped = height.coerceIn(40, 600)
        loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(marqueeHeight = clamped)
        loader.preferences.edit().putInt("marquee_height", clamped).apply()
    }
}
