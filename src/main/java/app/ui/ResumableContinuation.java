package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final VisibilityFlowCollector owner;

    public ResumableContinuation(VisibilityFlowCollector visibilityFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = visibilityFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so owner.pulseVisibility continues from resumeLabel
        // instead of starting over.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.pulseVisibility(false, this);
    }
}
