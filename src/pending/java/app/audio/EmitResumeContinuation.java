/*
 * Holds a MappingCollector and, when resumed, stores the incoming result, sets the sign bit of
 * label, and calls the collector's emit again with itself as the continuation, returning whatever
 * emit returns.
 */
package app.audio;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes a suspended {@link MappingCollector#emit} call.
 */
public final class EmitResumeContinuation extends ContinuationImpl {
    public final MappingCollector emitter;
    public Object result;
    public int label;

    public EmitResumeContinuation(MappingCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
