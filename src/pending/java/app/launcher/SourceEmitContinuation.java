/*
 * Coroutine frame for FirstPageCollector.emit. On resumption it stores the result, sets label's
 * top bit to mark it as resumed, and calls emit again with null and this frame.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FirstPageCollector collector;

    public SourceEmitContinuation(FirstPageCollector firstPageCollector, Continuation continuation) {
        super(continuation);
        this.collector = firstPageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
