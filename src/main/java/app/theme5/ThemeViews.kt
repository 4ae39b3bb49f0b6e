package app.theme5

import kotlinx.serialization.Serializable

/**
 * The named views. [systems] is the system-carousel view; [games] is the
 * game-carousel view.
 */
@Serializable
data class ThemeViews(
    @JvmField val systems: ViewSpec?,
    @JvmField val games: ViewSpec? = null,
) {
    /**
     * The view to render for a given [level].
     */
    fun viewFor(level: SyncStatus): ViewSpec? = when (level) {
        // The when has no else, so adding a SyncStatus value fails to compile until it is mapped
        // here.
        SyncStatus.Systems -> systems
        SyncStatus.Games -> games
    }
}
