package jr.brian.frontend.library.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.library2.CollectionRepository
import app.library2.DaoHolder
import app.library2.GameDao
import app.library2.GameMediaDeleter
import app.library2.PlaySessionStore
import app.library2.SourceDao
import app.library2.SystemRepository

/**
 * The game library's Room database (schema in SchemaCallback); LibraryDatabase_Impl builds its DAOs.
 */
abstract class LibraryDatabase : RoomDatabase() {
    // The DAOs, which LibraryDatabase_Impl builds once each and the singleton component hands out.
    abstract fun gameIdDao(): GameDao

    abstract fun gameMediaDao(): GameMediaDeleter

    abstract fun sourceDao(): SourceDao

    abstract fun systemDao(): SystemRepository

    abstract fun collectionDao(): CollectionRepository

    abstract fun playHistoryDao(): DaoHolder

    abstract fun playSessionDao(): PlaySessionStore

    /** Empties the eight library tables; foreign keys are on, so they are checked after the deletes. */
    override fun clearAllTables() {
        performClear(true, "systems", "sources", "games", "media", "scrape_jobs", "play_history", "collections", "collection_games")
    }

    /** Called by the open delegate on each opened connection, so the invalidation tracker watches it. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
