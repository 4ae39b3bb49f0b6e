/*
 * Holds the suspension state for JingleCollector.emit: the resume value and a label.
 */
package app.launcher4;

import app.animation2.JingleCollector;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final JingleCollector target;

    public FlowEmitContinuation2(JingleCollector jingleCollector, Continuation continuation) {
        super(continuation);
        this.target = jingleCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits, then calls emit again with a
        // null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
