/*
 * Suspension frame for HttpSource.download. invokeSuspend re-enters download with five null
 * arguments and this frame. It boxes a finished result with Result.box_impl and hands
 * COROUTINE_SUSPENDED back unwrapped.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrapeUpdateContinuation extends ContinuationImpl {
    public final HttpSource owner;
    public Object result;
    public int label;

    public ScrapeUpdateContinuation(HttpSource httpSource, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = httpSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        object = this.owner.download(null, null, null, null, null, this);
        // Boxing the suspension marker would make the resumer treat it as a finished result.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Result.box_impl(object);
    }
}
