/*
 * Runs a two-argument coroutine body that reports the current values of two Boolean states to a
 * callback. invoke builds a fresh copy through create, bound to the given continuation, and then
 * runs invokeSuspend on it at once. invokeSuspend reads flagState and otherFlagState when it runs
 * and passes both to callback in that order. It never suspends and always returns Unit. Both kind
 * values run the same steps.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanPairCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function2 callback;
    public final MutableState flagState;
    public final State otherFlagState;

    /**
     * The 2 given to SuspendLambda is the arity. It matches invoke taking a scope and a
     * continuation.
     */
    public BooleanPairCollector(Function2 function2, MutableState mutableState, State state, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = function2;
        this.flagState = mutableState;
        this.otherFlagState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance that shares the callback and both states, so runs do not
        // share coroutine state. Kind 0 stays 0, and every other kind becomes 1.
        switch (this.kind) {
            case 0:
                BooleanPairCollector booleanPairCollector = new BooleanPairCollector(this.callback, this.flagState, this.otherFlagState, continuation, 0);
                return booleanPairCollector;
            default:
                BooleanPairCollector otherCollector = new BooleanPairCollector(this.callback, this.flagState, this.otherFlagState, continuation, 1);
                return otherCollector;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        // receiver must be a CoroutineScope and argument a Continuation, or the casts throw
        // ClassCastException. The result of invokeSuspend is dropped and Unit is returned.
        switch (this.kind) {
            case 0:
                BooleanPairCollector booleanPairCollector = (BooleanPairCollector) create((CoroutineScope) receiver, (Continuation) argument);
                booleanPairCollector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                BooleanPairCollector otherCollector = (BooleanPairCollector) create((CoroutineScope) receiver, (Continuation) argument);
                otherCollector.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in goes to HomeUtils.throwOnFailure before the callback
                // runs. Both states must hold non-null Booleans, or the unboxing throws
                // NullPointerException.
                HomeUtils.throwOnFailure(result);
                this.callback.invoke(Boolean.valueOf(((Boolean) this.flagState.getValue()).booleanValue()), Boolean.valueOf(((Boolean) this.otherFlagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons otherSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwOnFailure(result);
                this.callback.invoke(Boolean.valueOf(((Boolean) this.flagState.getValue()).booleanValue()), Boolean.valueOf(((Boolean) this.otherFlagState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
