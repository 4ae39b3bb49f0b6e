/*
 * Holds the suspended state of a MappingCollector's emit: the collector, the result it is resumed
 * with, and a label. On resume it calls emit again, passing itself as the continuation.
 */
package app.ui.search;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending emit of a MappingCollector.
 */
public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit (Integer.MIN_VALUE) of label and keeps the lower bits; for example,
        // label 1 becomes -2147483647.
        this.label |= -2147483648;
        return this.collector.emit(null, this);
    }
}
