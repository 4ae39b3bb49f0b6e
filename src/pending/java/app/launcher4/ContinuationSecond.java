/*
 * Holds the state of JingleLoader.fetchArt across suspension; resuming records the result, sets
 * the sign bit of label and calls fetchArt again with two nulls and itself. The value returned
 * here is what the resuming caller receives.
 */
package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ContinuationSecond extends ContinuationImpl {

    public Object result;
    public int label;
    public final JingleLoader loader;

    public ContinuationSecond(JingleLoader jingleLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = jingleLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchArt = this.loader.fetchArt(null, null, this);
        // A suspension marker passes through unchanged; any finished value goes through Result.box_impl
        // first.
        return fetchArt == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchArt : Result.box_impl(fetchArt);
    }
}
