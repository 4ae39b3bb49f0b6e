/*
 * Keeps the state of EsdeCleanupRunner.scanEntries between suspensions. When resumed, it records
 * the result, sets label's sign bit to flag the resumption, and calls scanEntries again with
 * itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EsdeCleanupRunner manager;

    public StateContinuation(EsdeCleanupRunner esdeCleanupRunner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = esdeCleanupRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EsdeCleanupRunner.scanEntries(this.manager, null, this);
    }
}
