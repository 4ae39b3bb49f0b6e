package app.library2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.launcher.QueryDispatcher
import app.library.GameDbAction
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

    /** Deletes the sessions that were opened and never finished (no duration). */
    suspend fun deleteLaunchesWithoutSession() {
        performSuspending(database!!, false, true, QueryDispatcher(20))
    }

    /** The id of [systemId]'s game whose file is [relativePath] (relative or absolute), hidden or not; null when none. */
    suspend fun findLaunchId(systemId: String, relativePath: String): Long? = performSuspending(
        database!!,
        true,
        false,
        GameDbAction(5).also {
            it.firstArg = systemId
            it.secondArg = relativePath
        }
    ) as Long?

    /** Opens [entity]'s session and returns its id. */
    suspend fun insertSession(entity: PlayHistoryEntity): Long =
        performSuspending(database!!, false, true) { helper!!.insertAndReturnId(it, entity) }

    /** Deletes the session [id] while it is open; a finished one stays. */
    suspend fun deleteSession(id: Long) {
        performSuspending(database!!, false, true, DispatchLambda(5).also { it.capturedId = id })
    }

    /** The system and relative path of every game in the library. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getGameKeys(): List<PlayGameKey> = performSuspending(database!!, true, false, QueryDispatcher(19)) as List<PlayGameKey>
}

