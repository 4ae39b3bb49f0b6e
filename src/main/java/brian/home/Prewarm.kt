package brian.home

import android.content.Context

/** Preference files that the home screen and the front end read while drawing their first frame. */
private val startPreferenceFiles = listOf(
    "gaming_launcher_prefs", "esde_prefs", "launcher_prefs", "grid_settings_prefs", "dock_prefs",
    "page_count_prefs", "page_type_prefs", "app_visibility_prefs", "app_position_prefs",
    "app_display_prefs", "icon_shape_prefs"
)

/**
 * Loads the start's preference files from disk on the calling (background) thread, so the main
 * thread's first reads find them in memory instead of waiting for the disk. A file that fails to
 * load is left for its first reader.
 */
fun prewarm(context: Context) {
    for (name in startPreferenceFiles) {
        runCatching { context.getSharedPreferences(name, Context.MODE_PRIVATE).all }
    }
}
