/*
 * Deletes media rows for a list of game ids, then passes the remaining paths to a second write
 * step. Each statement runs through performSuspending on the Room database.
 */
package app.library2

import androidx.room.EntityUpsertAdapter
import app.compose.lambdas.SwitchLambda
import androidx.room.util.appendPlaceholders
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class GameMediaDeleter {
    lateinit var database: RoomDatabase
    lateinit var mediaDao: EntityUpsertAdapter<MediaEntity>

    /**
     * For 1,201 ids this runs three deletes with 500, 500 and 201 placeholders. An empty id list
     * runs no delete. The second step is skipped when existingPaths is empty.
     */
    suspend fun deleteMediaForGames(ids: ArrayList<Long>, existingPaths: ArrayList<Any?>) {
        // Delete the media rows in chunks of 500 game ids per statement
        for (chunk in ids.chunked(500)) {
            val keysToDelete = StringBuilder()
            keysToDelete.append("DELETE FROM media WHERE gameId IN (")
            // Appends one comma-separated placeholder per id so the placeholders match the chunk's
            // bound parameters.
            appendPlaceholders(keysToDelete, chunk.size)
            keysToDelete.append(")")
            val query = keysToDelete.toString()

            // Each chunk runs in its own write transaction, so a failure in a later chunk leaves
            // earlier chunks' deletes applied.
            performSuspending(database, false, true, QueryTask(4).apply {
                sql = query
                params = chunk
            })
        }
        if (existingPaths.isNotEmpty()) {
            performSuspending(database, false, true, SwitchLambda(6).apply {
                first = this@GameMediaDeleter
                second = existingPaths
            })
        }
    }
}
