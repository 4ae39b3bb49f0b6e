package jr.brian.home.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.data.schema.InsertAdapters
import app.data.schema.IntTriple

/**
 * The launcher's Room database: custom icons and the RSS feeds with their items (schema in
 * AppDatabaseOpenHelper); AppDatabase_Impl builds its DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    /** Called by the open delegate on each opened connection, so the invalidation tracker watches it. */
    fun onConnectionOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    abstract val rssItemDao: InsertAdapters

    companion object {
        // Schema migrations between consecutive versions
        @JvmField val MIGRATION_1_2 = IntTriple(1, 2, 0)
        @JvmField val MIGRATION_2_3 = IntTriple(2, 3, 1)
        @JvmField val MIGRATION_3_4 = IntTriple(3, 4, 2)
        @JvmField val MIGRATION_4_5 = IntTriple(4, 5, 3)
        @JvmField val MIGRATION_5_6 = IntTriple(5, 6, 4)
    }
}
