package app.library3;

import app.coroutine.ContextContinuation;

public final class ScrapeTaskContinuation extends ContextContinuation {
    public final HttpSource owner;
    public Object result;
    public int label;

    public ScrapeTaskContinuation(HttpSource httpSource, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.owner = httpSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Sign bit set above marks a resume; arguments other than this object are null.
        return this.owner.fetch(null, null, this);
    }
}
