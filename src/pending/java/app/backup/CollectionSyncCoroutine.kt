/*
 * Restores backed-up collections through backup.source. Each collection is matched to a stored one
 * or given an id by backup.readCollection. Its members are then added, and deleteArtIfOrphaned is
 * called with its image path.
 */
package app.backup

import app.library.SortComparator

internal class CollectionSyncCoroutine(private val backup: CollectionsBackup, private val backups: ArrayList<BackedUpCollection>)
{
    suspend fun run()
    {
        val dbCollections = backup.source.getCollectionsWithGames().map { it.collection }

        for (backedUpCollection in backups.sortedWith(SortComparator(5)))
        {
            var collectionId: Long = -1
            // Only the backup name is trimmed; stored names are compared as they are, ignoring
            // case.
            val dbMatch = dbCollections.firstOrNull { c -> c.name.equals(backedUpCollection.name.trim(), true) }

            if (dbMatch != null) {
                collectionId = dbMatch.entityId
            } else {
                val queriedId = backup.readCollection(backedUpCollection.name)
                // With no id, the entry is skipped entirely, including its members and the art
                // step.
                if (queriedId == null) continue
                collectionId = queriedId
            }
            for (game in backedUpCollection.members)
            {
                if (game.systemId.isNotBlank() && game.relativePath.isNotBlank()) {
                    backup.source.addGame(collectionId, game.systemId, game.relativePath)
                }
            }

            backup.source.deleteArtIfOrphaned(collectionId, backedUpCollection.imagePath)
        }
    }
}
