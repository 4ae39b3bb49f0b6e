/*
 * Inserts a custom icon. A DispatchLambda is packed with this object and the entity and passed,
 * with the caller's continuation, to ComposeUiHelpers.runInTransactionWithFlags on the database.
 * The rssFeedInserter adapter set by DaoFactory is the kind 0 adapter, which writes custom_icons
 * with OR REPLACE. Both fields must be set before insert is called.
 */
package app.data.schema;

import app.core.DispatchLambda;
import app.entity.CustomIconEntity;
import app.shell.util.ComposeUiHelpers;

import kotlin.Unit;

import java.lang.invoke.VarHandle;

import jr.brian.home.data.database.AppDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FeedInserter {
    public AppDatabase database;

    public InsertAdapter rssFeedInserter;

    /**
     * The lambda gets this and the entity, then runs on the database. It returns
     * COROUTINE_SUSPENDED when suspended and Unit.INSTANCE otherwise.
     */
    public final Object insert(CustomIconEntity customIconEntity, SuspendLambda continuation) {
        DispatchLambda lambda = new DispatchLambda(24);
        lambda.first = this;
        lambda.second = customIconEntity;
        // Publishes the lambda's two fields before it is handed to the transaction runner, which
        // may run it on another thread.
        VarHandle.storeStoreFence();
        Object result = ComposeUiHelpers.runInTransactionWithFlags(this.database, lambda, continuation, false, true);
        // Passing the suspension marker up lets the coroutine machinery resume the caller when the
        // transaction finishes.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
