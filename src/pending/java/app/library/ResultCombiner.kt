/*
 * Merges recent launches and most-played games through the repository, capped at the configured
 * limit, and wraps the merged list in a VisibleList with a second argument of 0.
 */
package app.library

import app.library2.GameEntity

internal class ResultCombiner(
    private val limit: Int,
    private val repository: GameRepository,
) {
    suspend fun combine(
        recents: List<RecentLaunch>,
        mostPlayed: List<GameEntity>,
        filter: LibraryVisibility
    ): VisibleList {
        val allItems = repository.mergeGames(recents, mostPlayed, filter, limit)
        return VisibleList(allItems, 0)
    }
}
