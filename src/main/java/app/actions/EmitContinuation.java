/*
 * Holds the saved result and step of a suspended MappingCollector.emit call. On resume it stores
 * the incoming result, sets the sign bit of label and re-enters emit with itself as the
 * continuation.
 */
package app.actions;

import app.coroutine.ContextContinuation;
import kotlin.coroutines.Continuation;
import app.decode.MappingCollector;

public final class EmitContinuation extends ContextContinuation {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
