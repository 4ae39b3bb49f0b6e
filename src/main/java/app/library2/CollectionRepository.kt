/*
 * Runs member writes and a collection read against the Room database through performSuspending.
 * The database field must be assigned before either method is called.
 */
package app.library2

import app.launcher.QueryDispatcher
import app.ui2.DrawLambda
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class CollectionRepository {
    lateinit var database: RoomDatabase
    lateinit var collectionDao: RoomInsertAdapter
    lateinit var memberDao: RoomInsertAdapter

    /**
     * Runs a separate write transaction for each list element, passing its index as amount and its
     * value as rowId. An empty list runs nothing.
     */
    suspend fun insertMembers(games: ArrayList<Long>) {
        for ((index, systemId) in games.withIndex()) {
            performSuspending(database, false, true, DrawLambda(1).apply {
                amount = index
                rowId = systemId
            })
        }
    }

    /**
     * Runs as read-only outside a transaction and casts the result to a list of collection
     * entities.
     */
    suspend fun clearMembers() =
        performSuspending(database, true, false, QueryDispatcher(7)) as List<CollectionEntity>
}
