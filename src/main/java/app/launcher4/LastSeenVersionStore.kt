package app.launcher4

import android.content.SharedPreferences

/**
 * The app version whose "What's new" the user last saw, under "last_seen_version" in prefs; the
 * component assigns prefs before use.
 */
class LastSeenVersionStore {
    lateinit var prefs: SharedPreferences

    /** Records the version as seen; apply() writes it asynchronously. */
    fun saveLastSeenVersion(version: String) {
        prefs.edit().putString("last_seen_version", version).apply()
    }
}
