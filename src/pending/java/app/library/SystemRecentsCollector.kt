/*
 * Builds up to 12 entries for one system, each tagged with a DrawableSelectionContent. First come
 * up to five merged recents from this system, tagged Recent, then up to five not-yet-listed
 * records from recentInSystemAll, tagged MostPlayed, then unlisted in-system records, tagged
 * InSystem. Games that match the filter are dropped from both entity lists first. If the first two
 * groups are both empty, only the first ten in-system records are returned.
 */
package app.library

import app.library2.GameEntity
import app.mapping.toRecord

internal class SystemRecentsCollector(
    private val repository: GameRepository,
    private val filter: LibraryVisibility,
    private val systemId: String,
) {
    suspend fun collect(
        recents: List<RecentLaunch>,
        mostPlayed: List<GameEntity>,
        recentInSystemAll: List<GameEntity>,
        inSystemAll: List<GameEntity>,
    ): List<Pair<LibraryGame, DrawableSelectionContent>> {
        val systemRecents = recents.filter { it.systemId == systemId }
        val rawRecentGames = repository.mergeGames(
            recents = systemRecents,
            mostPlayed = mostPlayed,
            filter = filter,
            limit = 5,
        )

        val filteredRecentInSystem = recentInSystemAll.filter { !filter.matchesRecord(it) }
        val recentRecords = filteredRecentInSystem.map { it.toRecord() }

        val filteredInSystem = inSystemAll.filter { !filter.matchesRecord(it) }
        val inSystemRecords = filteredInSystem.map { it.toRecord() }

        val topRecentGames = rawRecentGames.take(5)
        // For example, merged ids 1 and 2 with records 2 and 3 leave only 3 as a MostPlayed entry.
        val recentIds = topRecentGames.map { it.id }.toHashSet()
        val dedupedRecents = recentRecords
            .filter { it.id !in recentIds }
            .take(5)

        if (topRecentGames.isEmpty() && dedupedRecents.isEmpty()) {
            return inSystemRecords.take(10).map { it to DrawableSelectionContent.InSystem }
        }

        var result = topRecentGames.map { it to DrawableSelectionContent.Recent } +
                     dedupedRecents.map { it to DrawableSelectionContent.MostPlayed }

        val alreadyIncluded = result.map { it.first.id }.toHashSet()
        result = result + inSystemRecords
            .filter { it.id !in alreadyIncluded }
            .map { it to DrawableSelectionContent.InSystem }

        // Five Recent and five MostPlayed entries leave room for at most two InSystem entries.
        return result.take(12)
    }
}
