/*
 * Suspension state for ShelfSystemMapper.emit, holding the resumed result and the label across a
 * suspension.
 */
package app.library5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShelfSystemMapper owner;

    public EmitContinuation8(ShelfSystemMapper shelfSystemMapper, Continuation continuation) {
        super(continuation);
        this.owner = shelfSystemMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before emit is re-entered with a null value and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
