package app.backup;

import app.coroutine.c_2;
import kotlinx.coroutines.sync.Mutex;

/**
 * Holds the locals and resume point of findOrCreateCollection across suspensions; invokeSuspend
 * re-enters it with this frame.
 */
public final class FlowGContinuation extends c_2 {
    public long longValue;
    public String firstString;
    public Mutex context;
    public String secondString;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int state;
    public final CollectionStore owner;

    public FlowGContinuation(CollectionStore collectionStore, c_2 completionContinuation) {
        super(completionContinuation);
        this.owner = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        result = flag;
        // Sets the sign bit to mark the frame as resuming.
        state |= Integer.MIN_VALUE;
        return this.owner.findOrCreateCollection(0L, this, null);
    }
}
