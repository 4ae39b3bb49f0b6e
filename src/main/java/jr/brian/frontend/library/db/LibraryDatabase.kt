package jr.brian.frontend.library.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The game library's Room database (schema in SchemaCallback); LibraryDatabase_Impl builds its DAOs.
 */
abstract class LibraryDatabase : RoomDatabase() {
    /** Empties the eight library tables; foreign keys are on, so they are checked after the deletes. */
    override fun clearAllTables() {
        performClear(true, "systems", "sources", "games", "media", "scrape_jobs", "play_history", "collections", "collection_games")
    }

    /** Called by the open delegate on each opened connection, so the invalidation tracker watches it. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
