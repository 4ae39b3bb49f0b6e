/*
 * Coroutine frame for EsdeCleanupRunner.handleDurationChanged. On resumption it stores the result,
 * flags label's top bit, and re-enters the static method with the runner, two nulls and this
 * frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LazyColumnItems extends ContinuationImpl {

    public Object result;

    public int label;

    public final EsdeCleanupRunner runner;

    public LazyColumnItems(EsdeCleanupRunner esdeCleanupRunner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.runner = esdeCleanupRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EsdeCleanupRunner.handleDurationChanged(this.runner, null, null, this);
    }
}
