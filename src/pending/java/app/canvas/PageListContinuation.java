/*
 * Holds FolderAdder.add's progress between suspensions; resuming stores the result, sets label's
 * top bit and re-enters add with null and this object.
 */
package app.canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for FolderAdder.add.
public final class PageListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FolderAdder owner;

    public PageListContinuation(FolderAdder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.add(null, this);
    }
}
