/*
 * Bundles four stores so callers can pass them as one value.
 */
package app.launcher4

data class AppManagers(
    val appVisibilityManager: HiddenAppsStore,
    val appPositionManager: ScreenLayoutStore,
    val folderManager: FolderRepository,
    val recentAppsCacheManager: TimedListCache
)
