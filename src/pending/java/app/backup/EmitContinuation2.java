/*
 * Second continuation object for MappingCollector.emit, shaped like EmitContinuation. Resuming
 * stores the result in L$0, ORs Integer.MIN_VALUE into label and calls emit again with null and
 * this.
 */
package app.backup;

import app.decode.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MappingCollector flow;

    public EmitContinuation2(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    public final Object invokeSuspend(Object object) {
        this.L$0 = object;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
