/*
 * Continuation object for MappingCollector.emit. On resume it saves the incoming result in L$0,
 * sets the top bit of label, and calls emit again on the same collector with a null value and
 * itself.
 */
package app.backup;

import app.decode.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.L$0 = object;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
