package jr.brian.home.data.database

import androidx.room.RoomOpenDelegate
import app.entity.FeedDao
import dao.FeedDao_Impl
import app.entity.IconDao
import dao.IconDao_Impl
import app.util2.f_2
import kotlin.reflect.KClass
import app.library2.SchemaCallback

class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is built on first access and then reused; Kotlin's default lazy is synchronized, so
     * concurrent first calls still share one instance.
     */
    private val iconDaoHolder: Lazy<IconDao> = lazy { IconDao_Impl(this) }
    private val feedDaoHolder: Lazy<FeedDao> = lazy { FeedDao_Impl(this) }

    override fun f(): RoomOpenDelegate = SchemaCallback(this)

    override fun e(): f_2 = f_2(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "custom_icons",
        "rss_feeds",
        "rss_items"
    )

    override fun d(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): MutableList<Any> = mutableListOf()

    override fun l(): MutableSet<KClass<out Any>> = mutableSetOf()

    /**
     * Each DAO type exposed below has an entry here, each with an empty list.
     */
    override fun n(): MutableMap<KClass<out Any>, List<KClass<out Any>>> =
        mutableMapOf<KClass<out Any>, List<KClass<out Any>>>().apply {
            put(IconDao::class, emptyList())
            put(FeedDao::class, emptyList())
        }

    override fun iconDao(): IconDao = iconDaoHolder.value
    override fun feedDao(): FeedDao = feedDaoHolder.value
}
