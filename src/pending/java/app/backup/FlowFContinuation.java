/*
 * Holds the saved locals of a suspended CollectionStore.removeGame call: a long, two strings, an
 * int, a Mutex, the last result and the state label. On resumption, invokeSuspend records the
 * result, sets the sign bit of state and calls removeGame again, passing this frame as its
 * continuation.
 */
package app.backup;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowFContinuation extends ContinuationImpl {
    public long longValue;
    public String firstString;
    public String secondString;
    public Mutex context;
    public int intValue;
    public Object result;
    public int state;
    public final CollectionStore owner;

    public FlowFContinuation(CollectionStore collectionStore, ContinuationImpl completionContinuation) {
        super(completionContinuation);
        this.owner = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        result = flag;
        state |= Integer.MIN_VALUE;
        return this.owner.removeGame(0L, this, null, null);
    }
}
