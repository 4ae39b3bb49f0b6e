/*
 * Saves the locals of a suspended CollectionStore.findOrCreateCollection call: a long, two
 * strings, two ints, a Mutex, the resumed result and the state label. invokeSuspend stores the
 * result, sets the sign bit of state and calls findOrCreateCollection again with this frame as its
 * continuation.
 */
package app.backup;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowGContinuation extends ContinuationImpl {
    public long longValue;
    public String firstString;
    public Mutex context;
    public String secondString;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int state;
    public final CollectionStore owner;

    public FlowGContinuation(CollectionStore collectionStore, ContinuationImpl completionContinuation) {
        super(completionContinuation);
        this.owner = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        result = flag;
        state |= Integer.MIN_VALUE;
        return this.owner.findOrCreateCollection(0L, this, null);
    }
}
