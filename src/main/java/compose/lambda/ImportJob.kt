package compose.lambda

import android.content.Context
import android.content.SharedPreferences
import app.tallara.PlayAnchor

/**
 * The anchor of the open play session, kept in the "jarn_play_session" preferences (as in
 * StartupAction kind 16) under session_id, started_uptime_ms, boot_count (-1 for an
 * unknown count) and covered_screen.
 */
class ImportJob(private val context: Context) {
    val prefs: SharedPreferences
        get() = context.getSharedPreferences("jarn_play_session", Context.MODE_PRIVATE)

    fun prefs(): SharedPreferences = prefs

    /** The stored anchor, or null when none is stored. */
    fun loadAnchor(): PlayAnchor? {
        val stored = prefs
        if (!stored.contains("session_id")) return null
        val bootCount = stored.getInt("boot_count", -1)
        return PlayAnchor(
            stored.getLong("session_id", 0L),
            stored.getLong("started_uptime_ms", 0L),
            if (bootCount == -1) null else bootCount,
            stored.getString("covered_screen", null),
        )
    }

    fun currentAnchor(): PlayAnchor? = loadAnchor()
}
