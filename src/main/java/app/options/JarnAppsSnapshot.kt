package app.options

import app.launcher.model2.AppInfo

/** Snapshot of the app list with its pinned and hidden entries. */
internal data class JarnAppsSnapshot(
    val apps: List<AppInfo>,
    val pinned: List<AppInfo>,
    val hidden: Set<AppInfo>,
)
