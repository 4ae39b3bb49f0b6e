/*
 * Carries the database, collector, resumed result and state of a suspended call across suspension,
 * so that be.c_2.C can continue from them.
 */
package app.work;

import app.util2.t_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Continuation state for a suspending database call.
 */
public final class SuspendCallState extends ContinuationImpl {
    public t_2 database;
    public SuspendLambda collector;
    public Object result;
    public int state;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of state before re-entering C, with this
        // object as its only non-null argument.
        this.state |= Integer.MIN_VALUE;
        return be.c_2.C(null, null, this);
    }
}
