/*
 * Continuation used when toggleWithDelay on a ToggleFlagCollector suspends. On resume it records
 * the result and calls toggleWithDelay again with itself.
 */
package app.ui.screens;

import app.ui.compose3.ToggleFlagCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ToggleFlagCollector owner;

    public LoadContinuation(ToggleFlagCollector owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.toggleWithDelay(false, (Continuation) this);
    }
}
