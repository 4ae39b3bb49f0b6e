/*
 * Suspension record for StateEmitter.emit. When resumed, it stores the result and marks the
 * label's sign bit. It then calls emit again with itself, so emit continues from the saved label.
 */
package app.library5;

import app.library5.StateEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter collector;

    public EmitContinuation7(StateEmitter emitter, Continuation continuation) {
        super(continuation);
        this.collector = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
