package app.filecache

import app.settings3.SystemView as FilterState
import app.theme5.SyncStatus

/** The Jarn shape picked for each layout of one theme. */
data class JarnThemeChoice(
    val layout: JarnThemeEntry,
    val systems: FilterState? = null,
    val games: FilterState? = null,
) {
    /** The layout picked for [status], or null when it has none. */
    fun layoutFor(status: SyncStatus): FilterState? = when (status) {
        // Systems picks [systems] and Games picks [games]; a new SyncStatus value stops this
        // compiling.
        SyncStatus.Systems -> systems
        SyncStatus.Games -> games
    }
}
