/*
 * Carries the database, collector, both run flags, resumed result and state of a suspended call
 * across suspension, so that be.c_2.D can continue from them.
 */
package app.work;

import app.util2.t_2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspending database call that takes two flags.
 */
public final class SuspendFlagState extends ContinuationImpl {
    public t_2 database;
    public Function1 collector;
    public boolean firstRun;
    public boolean lastRun;
    public Object result;
    public int state;

    public SuspendFlagState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit and re-enters D with null and false arguments, handing over this
        // object with its stored fields.
        return be.c_2.D(null, null, this, false, false);
    }
}
