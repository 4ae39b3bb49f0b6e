/*
 * Suspension frame for CompanionInfo.store. invokeSuspend saves the resumed value, sets label's
 * sign bit and re-enters store, passing the owner and this frame and null for the rest.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrapeStoreContinuation extends ContinuationImpl {
    public final CompanionInfo owner;
    public Object result;
    public int label;

    public ScrapeStoreContinuation(CompanionInfo companionInfo, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = companionInfo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CompanionInfo.store(this.owner, null, null, this);
    }
}
