/*
 * Keeps the locals of a suspended CollectionStore.updateCollectionArt call, including a
 * CollectionEntity, a string, a long, two ints and a Mutex, plus the resumed result and the state
 * label. When resumed, invokeSuspend stores the result, sets the sign bit of state and calls
 * updateCollectionArt again, passing this frame as its continuation.
 */
package app.backup;

import app.library2.CollectionEntity;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowHContinuation extends ContinuationImpl {
    public long longValue;
    public String firstString;
    public Mutex context;
    public CollectionEntity entity;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int state;
    public final CollectionStore owner;

    public FlowHContinuation(CollectionStore collectionStore, ContinuationImpl completionContinuation) {
        super(completionContinuation);
        this.owner = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        result = flag;
        state |= Integer.MIN_VALUE;
        return this.owner.updateCollectionArt(0L, this, null);
    }
}
