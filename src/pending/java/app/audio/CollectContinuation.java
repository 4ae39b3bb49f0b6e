/*
 * Resumption frame for MappingCollector.emit: on resume it stores the incoming result, sets the
 * sign bit of label and calls the collector's emit again, passing itself so emit can read label
 * and result.
 */
package app.audio;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
