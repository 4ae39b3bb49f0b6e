package app.launcher

import android.app.usage.UsageStatsManager
import android.content.Context

/**
 * Remembers, per package name, which display the app opens on. It reads and writes the same
 * entries as app.launcher4.AppRepository, so both show one choice.
 */
class ActionConsumer(private val context: Context) {
    private val prefs = context.getSharedPreferences("app_display_prefs", Context.MODE_PRIVATE)

    // An app with no stored choice opens on the current display.
    fun resolve(packageName: String): ActionEvent {
        val name = prefs.getString("display_target_$packageName", null) ?: return ActionEvent.CURRENT_DISPLAY
        return ActionEvent.entries.firstOrNull { it.name == name } ?: ActionEvent.CURRENT_DISPLAY
    }

    fun perform(packageName: String, event: ActionEvent) {
        prefs.edit().putString("display_target_$packageName", event.name).apply()
    }

    /** The app's time in the foreground, in ms, in its newest daily usage bucket of the last 24 hours; 0 when none. */
    fun usageTimeOf(packageName: String): Long {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return 0L
        val now = System.currentTimeMillis()
        return manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 24L * 60 * 60 * 1000, now)
            .filter { it.packageName == packageName }
            .maxByOrNull { it.lastTimeUsed }?.totalTimeInForeground ?: 0L
    }
}
