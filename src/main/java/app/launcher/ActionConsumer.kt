package app.launcher

import android.content.Context

/**
 * Remembers, per package name, which display the app opens on. It reads and writes the same
 * entries as app.launcher4.AppRepository, so both show one choice.
 */
class ActionConsumer(context: Context) {
    private val prefs = context.getSharedPreferences("app_display_prefs", Context.MODE_PRIVATE)

    // An app with no stored choice opens on the current display.
    fun resolve(packageName: String): ActionEvent {
        val name = prefs.getString("display_target_$packageName", null) ?: return ActionEvent.CURRENT_DISPLAY
        return ActionEvent.entries.firstOrNull { it.name == name } ?: ActionEvent.CURRENT_DISPLAY
    }

    fun perform(packageName: String, event: ActionEvent) {
        prefs.edit().putString("display_target_$packageName", event.name).apply()
    }
}
