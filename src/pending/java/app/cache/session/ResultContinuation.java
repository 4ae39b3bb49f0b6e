/*
 * Resume point for CacheStore.resolve that re-enters it with null arguments after recording the
 * resumed result.
 */
package app.cache.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public int label;
    /**
     * Two label ints are kept, and only label2 gets the sign bit on resume; label is left as it
     * was.
     */
    public int label2;
    public Object result;
    public final CacheStore owner;

    public ResultContinuation(CacheStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call before re-entering resolve.
        this.label2 |= 0x80000000;
        return this.owner.resolve(null, null, this);
    }
}
