/*
 * Coroutine body that runs to completion without suspending. Each invoke builds a fresh copy
 * through create and runs it at once. invokeSuspend rethrows a failed incoming result before it
 * writes to the shared ShelfViewState.
 */
package app.library5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Sets the state's visible flow to true; both modes do the same.
public final class ResumeFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Passed to every copy made by create, so all copies write to the same visible flow.
     */
    public final ShelfViewState state;

    /**
     * Only carried into each copy by create; no branch acts on it differently.
     */
    public final int mode;

    public ResumeFlagCoroutine(ShelfViewState state, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                return new ResumeFlagCoroutine(state, completion, 0);
            default:
                return new ResumeFlagCoroutine(state, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            // The body has no suspension point, so it finishes inside this call and Unit is
            // returned directly.
            case 0:
                ((ResumeFlagCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ResumeFlagCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is thrown here, before the flow is written, so a failure leaves
                // the flag as it was.
                ResultKt.throwOnFailure(result);
                state.visibleFlow.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state.visibleFlow.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
