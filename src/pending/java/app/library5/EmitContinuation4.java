/*
 * Continuation state for a suspended MultiActionCollector.emit call. On resumption it stores the
 * resumed value, marks the label and re-enters emit with itself and a null value.
 */
package app.library5;

import app.ui.MultiActionCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public final MultiActionCollector collector;

    public Object result;

    public int label;

    public EmitContinuation4(MultiActionCollector multiActionCollector, Continuation continuation) {
        super(continuation);
        this.collector = multiActionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit that this is a resumption whose value is in result, not
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
