/*
 * Backs the Room database by handing out DAOs that are built lazily from a DaoFactory given this
 * database and an integer index. No DAO is created until its accessor is first called, and each is
 * created at most once. The open delegate comes from SchemaCallback, and the invalidation tracker
 * watches eight tables. The class declares no auto-migrations and reports that no DAO type
 * requires a type converter.
 */
package jr.brian.frontend.library.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import app.library2.CollectionRepository
import app.library2.DaoFactory
import app.library2.DaoHolder
import app.library2.GameDao
import app.library2.PlaySessionStore
import app.library2.SchemaCallback
import app.library2.GameMediaDeleter
import app.library2.SourceDao
import app.library2.SystemRepository

@Suppress("unused", "UNCHECKED_CAST", "DEPRECATION")
public class LibraryDatabase_Impl : LibraryDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls from several threads
   * still build a single instance. The index passed to DaoFactory is the only thing that differs
   * between the seven factories.
   */
  private val sourceDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      0))

  private val mediaDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      1))

  private val systemDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      2))

  private val scrapeJobDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      3))

  private val playHistoryDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      4))

  private val collectionDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      5))

  private val gameDaoLazy: Lazy<Any> = lazy(DaoFactory(this,
      6))

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = SchemaCallback(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Only writes to these named tables notify observers through the tracker. Both maps are empty,
    // so no shadow tables or views are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "systems", "sources", "games",
        "media", "scrape_jobs", "play_history", "collections", "collection_games")
  }

  /**
   * Each accessor casts the value of a specific lazy, so the type produced by that lazy's factory
   * index must match the cast type, or a ClassCastException is thrown on the first call.
   */
  override fun gameIdDao(): GameDao = systemDaoLazy.value as GameDao

  override fun gameMediaDao(): GameMediaDeleter = scrapeJobDaoLazy.value as GameMediaDeleter

  override fun sourceDao(): SourceDao = mediaDaoLazy.value as SourceDao

  override fun systemDao(): SystemRepository = sourceDaoLazy.value as SystemRepository

  override fun collectionDao(): CollectionRepository = gameDaoLazy.value as CollectionRepository

  override fun playHistoryDao(): DaoHolder = playHistoryDaoLazy.value as DaoHolder

  override fun playSessionDao(): PlaySessionStore = collectionDaoLazy.value as PlaySessionStore

  /**
   * Both migration hooks return empty collections, so Room gets no auto-migrations or
   * auto-migration specs from this class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      LinkedHashSet<KClass<out AutoMigrationSpec>>()

  public override fun createAutoMigrations(
    autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
  ): List<Migration> = ArrayList<Migration>()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>>
      {
    // Every DAO type maps to an empty list, so none of them requires a type converter class when
    // the database is built.
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(SystemRepository::class.java)] = emptyList()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(SourceDao::class.java)] = emptyList()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(GameDao::class.java)] = emptyList()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(GameMediaDeleter::class.java)] = emptyList()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(DaoHolder::class.java)] = emptyList()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(PlaySessionStore::class.java)] = emptyList()
    _typeConvertersMap[Reflection.getOrCreateKotlinClass(CollectionRepository::class.java)] = emptyList()
    return _typeConvertersMap
  }
}
