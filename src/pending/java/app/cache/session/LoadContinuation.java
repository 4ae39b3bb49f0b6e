/*
 * Resume point for CacheStore.load that stores the resumed result, marks its label and re-enters
 * load with a null key and block, passing itself as the continuation.
 */
package app.cache.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class LoadContinuation extends ContinuationImpl {

    public Function1 block;
    public String key;
    public int label;
    public Object result;
    public final CacheStore owner;

    public LoadContinuation(CacheStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call before re-entering load.
        this.label |= 0x80000000;
        // Whatever load returns, including the suspended marker, is returned as it is.
        return this.owner.load(null, null, this);
    }
}
