/*
 * Holds the suspension state for MappingCollector.emit: the resume value and a label.
 */
package app.launcher4;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;

public final class ProgressEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector target;
    public ProgressEmitContinuation(final MappingCollector target, final Continuation continuation) {
        super(continuation);
        this.target = target;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label without touching its lower bits, then calls emit again with a
        // null value and this object as continuation.
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
