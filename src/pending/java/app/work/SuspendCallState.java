package app.work;

import app.util2.t_2;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for a suspending database call.
 */
public final class SuspendCallState extends bc.c_2 {
    public t_2 database;
    public bc.i_2 collector;
    public Object result;
    public int state;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state before re-entering the call with this object as its
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return be.c_2.C(null, null, this);
    }
}
