/*
 * Wraps a completion continuation as a restricted continuation: resuming it rethrows a failed
 * result through ResultKt.throwOnFailure and otherwise hands the resumed value straight back.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class RunSuspendContinuation extends RestrictedContinuationImpl {
    public RunSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
