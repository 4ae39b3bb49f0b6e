/*
 * Suspension state for VisibilityFlowCollector.pulseVisibility. It holds the resume label and the
 * latest result, and on resumption calls that method again with false and itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public int label;
    public Object result;
    public final VisibilityFlowCollector owner;

    public ContinuationWrapper(VisibilityFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the sign bit marks the label as a resumption of this object, while the lower
        // bits still hold the state index.
        this.label |= Integer.MIN_VALUE;
        this.result = result;
        return this.owner.pulseVisibility(false, this);
    }
}
