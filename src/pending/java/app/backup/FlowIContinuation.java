/*
 * Frame for a suspended CollectionStore.deleteArtIfOrphaned call, holding a long, a string, two
 * ints, a Mutex, the resumed result and the state label. invokeSuspend saves the result, sets the
 * sign bit of state and calls deleteArtIfOrphaned again with this frame as its continuation.
 */
package app.backup;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowIContinuation extends ContinuationImpl {
    public long longValue;
    public String firstString;
    public Mutex context;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int state;
    public final CollectionStore owner;

    public FlowIContinuation(CollectionStore collectionStore, ContinuationImpl completionContinuation) {
        super(completionContinuation);
        this.owner = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        result = flag;
        state |= Integer.MIN_VALUE;
        return this.owner.deleteArtIfOrphaned(0L, this, null);
    }
}
