package app.backup;

import app.coroutine.c_2;
import kotlinx.coroutines.sync.Mutex;

/**
 * Holds the locals and resume point of deleteArtIfOrphaned across suspensions; invokeSuspend
 * re-enters it with this frame.
 */
public final class FlowIContinuation extends c_2 {
    public long longValue;
    public String firstString;
    public Mutex context;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int state;
    public final CollectionStore owner;

    public FlowIContinuation(CollectionStore collectionStore, c_2 completionContinuation) {
        super(completionContinuation);
        this.owner = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        result = flag;
        // Sets the sign bit to mark the frame as resuming.
        state |= Integer.MIN_VALUE;
        return this.owner.deleteArtIfOrphaned(0L, this, null);
    }
}
