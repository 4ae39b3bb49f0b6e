/*
 * Keeps the suspended state of PlaySessionStore.insertEntries: an iterator, a store reference, an
 * int and the resume result, so the call can carry on after a suspension.
 */
package app.library2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class PurgeContinuation extends ContinuationImpl {
    public PlaySessionStore L$1;
    public Iterator L$0;
    public int I$0;
    public Object result;
    public final PlaySessionStore this$0;
    public int label;

    public PurgeContinuation(PlaySessionStore playSessionStore, Continuation continuation) {
        super(continuation);
        this.this$0 = playSessionStore;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells insertEntries that this is a resumption and not a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertEntries(null, this);
    }
}
