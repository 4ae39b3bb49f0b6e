package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the suspend lambdas that take their arity and completion: the step runs in
 * invokeSuspend of the subclass.
 */
public abstract class SuspendLambda2 extends SuspendLambda {
    public SuspendLambda2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
