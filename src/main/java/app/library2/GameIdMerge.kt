package app.library2

import androidx.room.util.performSuspending

/**
 * For each of [merges]: saves the kept row, points play history from the dropped rows at it,
 * moves media over from a dropped row when the kept row has none, then deletes the dropped rows.
 */
internal suspend fun GameDao.remapPlayHistory(merges: List<GameMerge>) {
    // Each merge runs as its own steps, so an earlier merge's changes stay written if a later one
    // throws.
    for (merge in merges) {
        val keepId = merge.keep.id
        val dropIds = merge.dropIds
        upsertGame(merge.keep)
        val database = (this as GameDao).database
        val placeholders = dropIds.joinToString(",") { "?" }
        // Write mode inside a transaction. The play history update has one "?" per dropped id.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE play_history SET gameId = ? WHERE gameId IN ($placeholders)").use { st ->
                st.bindLong(1, keepId)
                // Slot 1 holds keepId and SQLite slots are 1-based, so dropped ids start at slot
                // 2. For dropIds [7, 9], the slots are 2 and 3.
                dropIds.forEachIndexed { index, id -> st.bindLong(index + 2, id) }
                st.step()
            }
        }
        // Ids among the dropped rows and the kept row that already have media
        val lookupIds = dropIds + keepId
        val lookupPlaceholders = lookupIds.joinToString(",") { "?" }
        // Holds every looked-up id that has a media row, which may include keepId itself.
        val keepHasArt = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT gameId FROM media WHERE gameId IN ($lookupPlaceholders)").use { st ->
                lookupIds.forEachIndexed { index, id -> st.bindLong(index + 1, id) }
                val ids = mutableListOf<Long>()
                while (st.step()) ids.add(st.getLong(0))
                ids
            }
        }
        if (keepId !in keepHasArt) {
            // When several dropped rows have media, only the first in dropIds order is moved.
            val sourceId = dropIds.firstOrNull { it in keepHasArt }
            if (sourceId != null) {
                performSuspending(database, false, true) { connection ->
                    connection.prepare("UPDATE media SET gameId = ? WHERE gameId = ?").use { st ->
                        st.bindLong(1, keepId)
                        st.bindLong(2, sourceId)
                        st.step()
                    }
                }
            }
        }
        // Runs last, after history and media have been repointed at keepId.
        deleteGamesByIds(dropIds)
    }
}


/** 按相对路径把 [entries] 合并进已有条目：更新有变化的、插入新增的，[removeMissing] 时分批删除缺失的。 */
internal suspend fun GameDao.mergeMediaEntries(
    libraryId: Long,
    systemId: String,
    entries: List<GameEntity>,
    removeMissing: Boolean,
    clearCachedChecksums: Boolean
) {
    val existing = getAllGamesOnce(systemId, libraryId)
    // A relative path that appears twice keeps only the last row.
    val existingByPath = existing.associateBy { it.relativePath }
    val candidateByPath = entries.associateBy { it.relativePath }

    val updated = candidateByPath.mapNotNull { (path, candidate) ->
        val entry = existingByPath[path] ?: return@mapNotNull null
        val size = candidate.fileSizeBytes ?: entry.fileSizeBytes
        // Checksums survive only when clearCachedChecksums is false and the stored size is unknown
        // or matches. Stored 1024 against a candidate of 2048 clears crc32 and md5.
        val sameSize = !clearCachedChecksums && (entry.fileSizeBytes == null || size == entry.fileSizeBytes)
        val merged = entry.copy(
            displayName = candidate.displayName,
            absolutePath = candidate.absolutePath ?: entry.absolutePath,
            crc32 = if (sameSize) entry.crc32 else null,
            md5 = if (sameSize) entry.md5 else null,
            fileSizeBytes = size
        )
        // Data-class equality drops unchanged rows, so only real changes are written.
        merged.takeIf { it != entry }
    }
    if (updated.isNotEmpty()) updateGames(updated)

    val added = candidateByPath.filterKeys { it !in existingByPath }.values.toList()
    if (added.isNotEmpty()) insertGames(added)

    if (removeMissing) {
        val staleIds = existingByPath
            .filterKeys { it !in candidateByPath }
            .values
            .map { it.id }
        // At most 500 ids go into each delete. For example, 1,200 stale ids give batches of 500,
        // 500 and 200.
        staleIds.chunked(500).forEach { deleteGamesByIds(it) }
    }
}
