package app.launcher4

import android.content.Context
import app.launcher.model2.AppInfo
import display.startActivityOnDisplay

/**
 * Per-app display settings, keyed by package name: the display an app opens on, and whether the
 * display chooser asks each time the app is opened.
 */
class AppRepository(context: Context) {
    private val prefs = context.getSharedPreferences("app_display_prefs", Context.MODE_PRIVATE)

    // An app with no stored target, or with a name no longer in DisplayTarget, opens on the
    // current display.
    fun getDisplayTarget(packageName: String): DisplayTarget {
        val name = prefs.getString("display_target_$packageName", null) ?: return DisplayTarget.CURRENT_DISPLAY
        return DisplayTarget.entries.firstOrNull { it.name == name } ?: DisplayTarget.CURRENT_DISPLAY
    }

    fun setDisplayTarget(packageName: String, target: DisplayTarget) {
        prefs.edit().putString("display_target_$packageName", target.name).apply()
    }

    // True when the chooser should ask for this app instead of using its stored target.
    fun shouldChoose(packageName: String): Boolean = prefs.getBoolean("ask_display_$packageName", false)

    // Whether the canvas tab starts the app on the external display.
    fun isLaunchOnExternalDisplay(packageName: String): Boolean = prefs.getBoolean("external_display_$packageName", false)

    fun setLaunchOnExternalDisplay(packageName: String, enabled: Boolean) {
        prefs.edit().putBoolean("external_display_$packageName", enabled).apply()
    }

    /** Starts the app on its stored display. */
    fun launchApp(context: Context, app: AppInfo) = startActivityOnDisplay(context, app.packageName, getDisplayTarget(app.packageName))

    fun setPreference(packageName: String, askEachTime: Boolean) {
        prefs.edit().putBoolean("ask_display_$packageName", askEachTime).apply()
    }
}
