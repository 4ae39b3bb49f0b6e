/*
 * Acts as a bound zero-argument function reference whose invoke branches on id and casts the bound
 * receiver to the type that id expects. Id 7 shuts down an AppDatabase, id 11 cancels a ROM search
 * on a results activity, id 16 returns a text context menu provider's data, and every other id
 * dismisses a HandleState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.room.coroutines.ConnectionPool
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import app.display.HandleState
import app.services.RomSearchCoroutine
import java.io.Closeable
import jr.brian.home.data.database.AppDatabase
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.sqlite.db.SupportSQLiteOpenHelper

// Bound function reference whose target is chosen by id; most ids point at HandleState.dismiss.
@Suppress("UNCHECKED_CAST")
class DismissFunctionRef : FunctionReferenceImpl, Function0<Any?> {
    val id: Int

    /**
     * Binds a HandleState with dismiss metadata, so it suits only ids other than 7, 11 and 16. The
     * other constructor lets callers bind any receiver.
     */
    constructor(handle: HandleState, id: Int) :
        super(0, handle, HandleState::class.java, "dismiss", "dismiss()V", 0) {
        this.id = id
    }

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        this.id = id
    }

    override operator fun invoke(): Any? {
        if (id != 7) {
            if (id != 11) {
                if (id != 16) {
                    (receiver as HandleState).dismiss()
                    return Unit
                }
                return (receiver as TextContextMenuDataProvider).data()
            }
            // The cancelled flag is set before the running job, if any, is cancelled. Then a new
            // coroutine is launched on the main dispatcher with the same tracker.
            val activity = receiver as PriteNexResultsActivity
            activity.searchCancelled = true
            val managers = activity.managers
            val tracker = managers.roms.searchTracker
            val job = tracker.searchJob
            job?.cancel(null)
            tracker.scope.launch(
                Dispatchers.Main,
                block = RomSearchCoroutine(tracker, null, 1) as suspend CoroutineScope.() -> Unit
            )
            return Unit
        }
        // The database's coroutine scope is cancelled before the connection pool and the open
        // helper are closed. A null open helper is skipped.
        val database = receiver as AppDatabase
        val coroutineScope = database.coroutineScope
        coroutineScope.cancel(null)
        database.e()
        val connectionManager = database.connectionManager
        (connectionManager.d as ConnectionPool).close()
        val openHelper: Closeable? = connectionManager.e as SupportSQLiteOpenHelper?
        openHelper?.close()
        return Unit
    }
}
