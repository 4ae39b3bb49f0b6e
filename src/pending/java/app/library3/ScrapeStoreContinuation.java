package app.library3;

import app.coroutine.ContextContinuation;

public final class ScrapeStoreContinuation extends ContextContinuation {
    public final CompanionInfo owner;
    public Object result;
    public int label;

    public ScrapeStoreContinuation(CompanionInfo companionInfo, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.owner = companionInfo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Sign bit set above marks a resume; only this object carries state into store.
        return CompanionInfo.store(this.owner, null, null, this);
    }
}
