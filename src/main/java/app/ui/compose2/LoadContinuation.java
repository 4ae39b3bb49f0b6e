/*
 * Continuation for the owner's suspending restoreFocus call. It keeps items, query and loading
 * across a suspension, and on resume records the result and calls restoreFocus again with itself
 * as the continuation.
 */
package app.ui.compose2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public List items;

    public String query;

    public boolean loading;

    public Object result;

    public int labelBits;

    public final FocusController owner;

    public LoadContinuation(FocusController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        int currentBits = this.labelBits;
        // Setting the sign bit marks this object as a resuming continuation, the usual Kotlin
        // coroutine convention that lets the callee reuse it.
        this.labelBits = currentBits | Integer.MIN_VALUE;
        return this.owner.restoreFocus(null, null, false, null, this);
    }
}
