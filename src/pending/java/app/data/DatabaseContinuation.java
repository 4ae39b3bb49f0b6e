/*
 * Holds the suspended state of CoreUtils.runDatabaseTask. This is the database, callback and two
 * flags saved across a suspension, plus the resume result and the state label.
 */
package app.data;

import jr.brian.home.data.database.AppDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import app.util.CoreUtils;

public final class DatabaseContinuation extends ContinuationImpl {
    public AppDatabase L$0;
    public Function1 L$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets runDatabaseTask recognise this object as its own continuation
        // being resumed, rather than as a fresh call. That is why it is re-entered with
        // placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return CoreUtils.runDatabaseTask(this, null, null, false, false);
    }

    public DatabaseContinuation(Continuation $completion) {
        super($completion);
    }
}
