/*
 * Resumption frame for ShelfSystemMapper.emit. On resume it stores the result, sets the top bit of
 * label so emit can tell a resumption from a fresh call, and re-enters emit with itself.
 */
package app.library5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ShelfSystemMapper flow;
    public int label;
    public Object result;

    public EmitContinuation(ShelfSystemMapper mapper, Continuation continuation) {
        super(continuation);
        this.flow = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
