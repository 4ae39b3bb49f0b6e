/*
 * Adapts a three-argument suspend call (scope, new number, continuation) into a plain one-argument
 * float callback. invoke builds a fresh instance bound to the given continuation, stores the
 * incoming number as a float, and runs invokeSuspend at once, which forwards the value and
 * completes without suspending.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutine.SuspendLambda2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import brirevan.helpers.HomeUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FloatChangeSuspendLambda extends SuspendLambda2 implements Function3<Object, Object, Object, Object> {
    public float value;
    public final Function1 callback;

    public FloatChangeSuspendLambda(Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.callback = function1;
    }

    @Override // Function3
    public final Object invoke(Object scope, Object newValue, Object continuation) {
        // A new instance per call keeps each call's value and continuation apart from this
        // instance's fields.
        FloatChangeSuspendLambda floatChangeSuspendLambda = new FloatChangeSuspendLambda(callback, (Continuation) continuation);
        floatChangeSuspendLambda.value = ((Number) newValue).floatValue();
        return floatChangeSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda2
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the callback can run.
        HomeUtils.throwIfFailure(result);
        callback.invoke(Float.valueOf(value));
        return Unit.INSTANCE;
    }
}
