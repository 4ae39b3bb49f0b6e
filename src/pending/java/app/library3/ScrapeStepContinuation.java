/*
 * Suspension frame for CompanionInfo.scrapeStep that records the resumed value and re-enters
 * scrapeStep.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrapeStepContinuation extends ContinuationImpl {
    public final CompanionInfo owner;
    public Object result;
    public int label;

    public ScrapeStepContinuation(CompanionInfo companionInfo, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = companionInfo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Only a finished value is boxed. The suspension marker must reach the resumer unchanged,
        // because boxing it would hide that the step is still pending.
        object = this.owner.scrapeStep(null, null, this);
        // COROUTINE_SUSPENDED passes through unchanged; any other result goes through
        // Result.box_impl.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Result.box_impl(object);
    }
}
