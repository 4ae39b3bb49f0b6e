/*
 * Supplies the Room database for three tables: it hands opening to AppDatabaseOpenHelper, watches
 * custom_icons, rss_feeds and rss_items for changes, and builds a single FeedDao_Impl the first
 * time it is asked for.
 */
package jr.brian.home.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.entity.FeedDao
import app.data.schema.InsertAdapters as FeedDao_Impl
import kotlin.reflect.KClass
import app.data.schema.AppDatabaseOpenHelper

class AppDatabase_Impl : AppDatabase() {

    /**
     * lazy creates the DAO on the first read of rssItemDao and returns that same instance
     * afterwards.
     */
    private val feedDaoHolder = lazy { FeedDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenHelper(this)

    /**
     * The two empty maps leave out shadow tables and views, so only the three named tables trigger
     * invalidations.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "custom_icons",
        "rss_feeds",
        "rss_items"
    )

    /**
     * Returns an empty list, so Room runs no auto migrations here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            // FeedDao is registered as needing no type converters.
            put(FeedDao::class, emptyList())
        }

    /** Room's clearAllTables: empties the three tables (no foreign keys among them). */
    override fun clearAllTables() {
        performClear(false, "custom_icons", "rss_feeds", "rss_items")
    }

    override val rssItemDao: FeedDao_Impl get() = feedDaoHolder.value
}
