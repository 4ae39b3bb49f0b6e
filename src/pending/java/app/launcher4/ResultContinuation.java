/*
 * Holds the state of JingleLoader.loadImage across suspension; resuming records the result, sets
 * the sign bit of label and calls loadImage again with nulls and itself. The value returned here
 * is what the resuming caller receives.
 */
package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final JingleLoader loader;

    public ResultContinuation(JingleLoader jingleLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = jingleLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadImage = this.loader.loadImage(null, null, this);
        // A suspension marker passes through unchanged; any finished value goes through Result.box_impl
        // first.
        return loadImage == CoroutineSingletons.COROUTINE_SUSPENDED ? loadImage : Result.box_impl(loadImage);
    }
}
