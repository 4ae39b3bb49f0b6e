package app.options

import dock.DockApp

/**
 * Snapshot of the drawer's apps with the package names that are pinned and those that are hidden.
 */
data class AppsSnapshot(
    @JvmField val apps: List<DockApp>,
    @JvmField val pinned: List<String>,
    @JvmField val hidden: Set<String>,
)
