/*
 * Bundles four manager objects into one value so they travel together.
 */
package app.launcher

data class AppManagers(
    val appVisibilityManager: HiddenAppsPrefs,
    val appPositionManager: PlaybackPrefs,
    val folderManager: AppTools,
    val recentAppsCacheManager: TimedListCache
)
