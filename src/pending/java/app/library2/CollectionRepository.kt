package app.library2

import app.launcher.QueryDispatcher
import app.ui2.DrawLambda
import app.util2.RemoteService

class CollectionRepository {
    lateinit var database: RemoteService
    lateinit var collectionDao: RoomInsertAdapter
    lateinit var memberDao: RoomInsertAdapter

    /**
     * Each id gets its own runInTransaction call, carrying its list position as amount; an empty
     * list makes no calls.
     */
    suspend fun insertMembers(games: ArrayList<Long>) {
        for ((index, systemId) in games.withIndex()) {
            RoomDatabaseHelper.runInTransaction(database, false, true, DrawLambda(1).apply {
                amount = index
                rowId = systemId
            })
        }
    }

    suspend fun clearMembers() =
        RoomDatabaseHelper.runInTransaction(database, true, false, QueryDispatcher(7))
}
