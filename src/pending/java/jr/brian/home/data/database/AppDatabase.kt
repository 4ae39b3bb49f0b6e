package jr.brian.home.data.database

import app.actions.MultiTaskSuspendLambda
import androidx.room.RoomOpenDelegate
import connection.ConnectionManager
import app.coroutine.context.CoroutineContext
import coroutine.CoroutineBuilders
import androidx.room.RoomDatabase
import app.data.schema.FeedInserter
import app.data.schema.InsertAdapters
import app.data.schema.IntTriple
import errors.reportError
import frames.SuspendFrame
import app.input2.ComponentHolder
import pool.ConnectionContextElement
import pool.ConnectionLease
import app.coroutine.threadlocal.ScopeHandle
import tracking.DatabaseSetup
import app.flow.TransactionCallback
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

abstract class AppDatabase : RoomDatabase() {
    lateinit var scopeHandle: ScopeHandle
    lateinit var coroutineContext: CoroutineContext
    lateinit var executor: Executor
    lateinit var setup: DatabaseSetup
    lateinit var connectionManager: ConnectionManager
    lateinit var internalTracker: TransactionCallback
    var componentHolder: ComponentHolder = ComponentHolder(19).apply {
        counter = AtomicInteger(0)
        flag = AtomicBoolean(false)
    }
    var threadState: ThreadLocal<Any> = ThreadLocal()
    var cache: LinkedHashMap<Any, Any> = LinkedHashMap()
    var enabled: Boolean = true

    open fun buildMigrations(specs: LinkedHashMap<KClass<*>, Any?>): List<Any> {
        // The converted map is not used by the base implementation
        specs.mapKeys { it.key.java }
        return emptyList()
    }

    /**
     * Subclasses must override this, because the base throws NotImplementedError.
     */
    open fun createOpenHelper(): RoomOpenDelegate {
        throw NotImplementedError()
    }

    val tracker: TransactionCallback
        get() = internalTracker

    // The base class requires no spec classes
    open fun requiredSpecClasses(): Set<KClass<*>> = ArrayList<KClass<*>>(0).toSet()

    // The base class requires no converter classes
    open fun requiredConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap(16)

    fun hasOpenHelper(): Boolean = connectionManager.openHelper != null

    fun inTransaction(): Boolean {
        // When no handle is open, the answer is false and the open helper is never touched.
        if (isDatabaseOpen()) {
            val openHelper = connectionManager.openHelper
            if (openHelper == null) {
                // If reportError returns, a missing open helper answers false rather than failing.
                reportError("Cannot return a SupportSQLiteOpenHelper since no SupportSQLiteOpenHelper.Factory was configured with Room.")
                return false
            }
            if (openHelper.writableDatabase.isInTransaction()) {
                return true
            }
        }
        return false
    }

    /**
     * A null handle counts as closed.
     */
    fun isDatabaseOpen(): Boolean = connectionManager.databaseHandle?.isOpen ?: false

    fun useConnection(readOnly: Boolean, block: (ConnectionLease, SuspendFrame) -> Any?, frame: SuspendFrame): Any? {
        val pool = connectionManager.pool
        val element = frame.context[ConnectionContextElement.KEY] as ConnectionContextElement?
        val lease = element?.lease
        // Reuses the lease already in the coroutine context, so nested calls share one connection
        // instead of opening another.
        return if (lease != null) {
            block(lease, frame)
        } else {
            // No lease in the current context: open one and run the block inside it
            val config = pool.config
            val connection = pool.lazyConnection.value
            val newLease = ConnectionLease()
            newLease.config = config
            newLease.connection = connection
            // A new lease starts at depth 0.
            newLease.depth = AtomicInteger(0)
            val newElement = ConnectionContextElement()
            newElement.lease = newLease
            // The new element is placed in the context, so calls made inside block find this lease
            // through the lookup above.
            CoroutineBuilders.withContext(newElement, MultiTaskSuspendLambda(block, newLease, null), frame)
        }
    }

    abstract fun createTracker(): TransactionCallback

    abstract val rssFeedDao: FeedInserter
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
