/*
 * A SuspendLambda of arity two that, when started, calls action once and completes without
 * suspending. invoke copies itself through create, then runs the copy's invokeSuspend with Unit,
 * so the scope argument is never read. Kinds 0 to 3 take identical paths; kind only picks the
 * branch and is carried into each copy.
 */
package app.canvas;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

// Coroutine body that runs [action] once.
public final class ScopedAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final Function0 action;

    public ScopedAction(Function0 action, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each copy keeps action and kind but takes the new continuation; any kind outside 0 to 2
        // comes back as 3, which behaves the same.
        switch (kind) {
            case 0:
                return new ScopedAction(action, continuation, 0);
            case 1:
                return new ScopedAction(action, continuation, 1);
            case 2:
                return new ScopedAction(action, continuation, 2);
            default:
                return new ScopedAction(action, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0: {
                // Each call works on a fresh copy bound to completion; the copy's return value is
                // discarded and Unit comes back in every branch.
                ScopedAction task = (ScopedAction) create(scope, completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ScopedAction task = (ScopedAction) create(scope, completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ScopedAction task = (ScopedAction) create(scope, completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ScopedAction task = (ScopedAction) create(scope, completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // throwOnFailure rethrows the exception if result holds a failure, so action runs
                // only after a successful resume; anything action throws propagates to the caller.
                ResultKt.throwOnFailure(result);
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                action.invoke();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
