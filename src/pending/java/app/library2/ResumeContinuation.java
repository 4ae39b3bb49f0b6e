/*
 * Holds the Kotlin coroutine state of CollectionRepository.processItems between suspensions: the
 * iterator, counters, label and the last resumed result. invokeSuspend stores the incoming result
 * and calls processItems again with this same continuation so the function can pick up where it
 * stopped.
 */
package app.library2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final CollectionRepository owner;
    public Iterator iterator;
    public CollectionRepository dao;
    public Object result;
    public int label;
    public int count;
    public int index;

    public ResumeContinuation(CollectionRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended work
        this.label |= Integer.MIN_VALUE;
        return CollectionRepository.processItems(owner, null, this);
    }
}
