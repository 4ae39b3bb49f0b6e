/*
 * Holds the suspended state of SystemRepository.saveSystems between resumptions. The iterator and
 * index keep its place in a loop, and each resume re-enters saveSystems with this object and a
 * null argument.
 */
package app.library2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final SystemRepository repository;
    public SystemRepository database;
    public Iterator iterator;
    public int index;
    public Object result;
    public int suspendFlags;

    public MergeContinuation(SystemRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so that saveSystems can read it.
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.suspendFlags |= Integer.MIN_VALUE;
        return SystemRepository.saveSystems(this.repository, null, this);
    }
}
