/*
 * Continuation frame for a suspended emit on a FlowEmitter. On resumption it stores the result and
 * calls emit again with itself as the continuation.
 */
package app.library5;

import app.launcher4.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {
    public final FlowEmitter $emitter;
    public int label;
    public Object result;

    public EmitContinuation5(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.$emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, following the Kotlin coroutine convention for marking a
        // frame that is being resumed, before emit is re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.$emitter.emit(null, this);
    }
}
