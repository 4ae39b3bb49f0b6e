/*
 * Keeps the suspended state of FilteredMapCollector.emit so that emit can continue after a
 * suspension.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object suspendResult;
    public int label;
    public final FilteredMapCollector owner;

    public EmitContinuation2(FilteredMapCollector filteredMapCollector, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = filteredMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit of label is set before re-entering emit, which marks this call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
