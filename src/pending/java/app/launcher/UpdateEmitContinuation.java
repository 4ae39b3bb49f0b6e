/*
 * Coroutine frame for RememberedLambda.emit. On resumption it stores the result, flags label's top
 * bit, and re-enters emit with a null value and this frame.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RememberedLambda collector;

    public UpdateEmitContinuation(RememberedLambda rememberedLambda, Continuation continuation) {
        super(continuation);
        this.collector = rememberedLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
