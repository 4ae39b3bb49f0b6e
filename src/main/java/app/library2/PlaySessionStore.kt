package app.library2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.tallara.BackedUpPlayStat
import app.ui2.DrawLambda

class PlaySessionStore {
    @JvmField

    var database: RoomDatabase? = null
    @JvmField

    var helper: RoomInsertAdapter? = null
    /**
     * Each entry goes through its own performSuspending call, so the entries are not applied as
     * one unit. An exception partway leaves the earlier entries written. database must be set
     * first, or the !! throws.
     */
    suspend fun insertEntries(entries: List<BackedUpPlayStat>) {
        for (entry in entries) {
            performSuspending(
                database!!,
                false,
                true,
                UpdateTallaRaQuery().apply {
                    playCount = entry.playCount
                    playTimeMinutes = entry.playTimeMinutes
                    systemId = entry.systemId
                    relativePath = entry.relativePath
                }
            )
        }
    }

    /**
     * Returns false when no game id is found for historyId, or when the update changes no row.
     * Otherwise it returns true once the final write is issued.
     */
    suspend fun recordPlayTime(historyId: Long, durationMinutes: Int): Boolean {
        val gameId = performSuspending(
            database!!,
            true,
            false,
            DispatchLambda(4).also {
                it.capturedId = historyId
            }
        ) as Long? ?: return false

        val updatedRows = performSuspending(
            database!!,
            false,
            true,
            DrawLambda(2).also {
                it.amount = durationMinutes
                it.rowId = historyId
            }
        ) as Number
        if (updatedRows.toInt() == 0) {
            return false
        }

        val previousPlaySeconds = performSuspending(
            database!!,
            true,
            false,
            SimpleGameQuery(1).also {
                it.first = gameId
                it.second = historyId
            }
        ) as Number

        // Only whole minutes crossed by adding the duration are counted.
        val existingMinutes = previousPlaySeconds.toLong() / 60
        // For example, previous 170 and duration 15 give 185 / 60 - 170 / 60 = 3 - 2 = 1. Previous
        // 100 and duration 10 give 1 - 1 = 0.
        val minuteDelta = ((previousPlaySeconds.toLong() + durationMinutes) / 60 - existingMinutes).toInt()

        val query = IncrementPlayCountQuery().apply {
            playTimeMinutes = minuteDelta
            playHistoryId = historyId
            this.gameId = gameId
        }
        performSuspending(database!!, false, true, query)
        return true
    }
}
