package app.library3;

import app.coroutine.ContextContinuation;

public final class ScrapeFetchContinuation extends ContextContinuation {
    public Object result;
    public int label;
    public final CompanionInfo owner;

    public ScrapeFetchContinuation(CompanionInfo companionInfo, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.owner = companionInfo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Sign bit set above marks a resume; only this object carries state into fetch.
        return this.owner.fetch(null, null, this);
    }
}
