package app.flow

import androidx.room.TransactionScope
import androidx.room.Transactor
import android.database.SQLException

/**
 * Suspending step selected by [kind]: 0 reads through a connection, any other value runs
 * that read in an immediate transaction and yields an empty set when already inside one
 * or when the query fails.
 */
class LaunchedCollector(
    val owner: k0_2,
    val kind: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as TransactionScope<*>
                return k0_2.a(owner, connection)
            }
            else -> {
                val transactor = p1 as Transactor
                // When inTransaction() is true, nothing is queried and an empty set is returned.
                if (transactor.inTransaction()) return emptySet<String>()
                return try {
                    // Kind 0 runs inside an IMMEDIATE transaction. Only a SQLException becomes an
                    // empty set, and other exceptions propagate.
                    transactor.withTransaction(b0_2.IMMEDIATE, LaunchedCollector(owner, 0)) as Set<*>
                } catch (e: SQLException) {
                    emptySet<String>()
                }
            }
        }
    }
}
