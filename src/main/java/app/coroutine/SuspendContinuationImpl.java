/*
 * Context-carrying continuation built on ContinuationImpl: resuming it rethrows a failed result
 * through ResultKt.throwOnFailure and otherwise returns the value unchanged.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl extends ContinuationImpl {
    /**
     * Arguments arrive as (context, continuation) but ContinuationImpl takes (continuation,
     * context), so they are swapped when passed on.
     */
    public SuspendContinuationImpl(CoroutineContext coroutineContext, Continuation continuation) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
