package app.launcher

import app.launcher4.FolderRepository

/**
 * Groups the four managers so they travel together as one value.
 */
data class AppManagers(
    val appVisibilityManager: HiddenAppsPrefs,
    val appPositionManager: PlaybackPrefs,
    val folderManager: FolderRepository,
    val recentAppsCacheManager: TimedListCache
)
