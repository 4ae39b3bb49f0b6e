/*
 * Resume point for the collector's suspending emit: it stores the delivered result and calls emit
 * again with this continuation.
 */
package app.library5;

import app.launcher4.SettingsFlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowEmitter collector;

    public EmitContinuation2(SettingsFlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit tells emit it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The value passed on resume is null; the resumed outcome travels in the result field.
        return this.collector.emit(null, this);
    }
}
