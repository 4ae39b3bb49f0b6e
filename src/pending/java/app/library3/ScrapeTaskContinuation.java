/*
 * Suspension frame for HttpSource.fetch that holds the owning source, the resumed value and the
 * resume label; invokeSuspend re-enters fetch with this frame.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrapeTaskContinuation extends ContinuationImpl {
    public final HttpSource owner;
    public Object result;
    public int label;

    public ScrapeTaskContinuation(HttpSource httpSource, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = httpSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
