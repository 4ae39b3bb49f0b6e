package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import dd.a_2;

/**
 * Holds the locals and resume point of findOrCreateCollection across suspensions; invokeSuspend
 * re-enters it with this frame.
 */
public final class FlowGContinuation extends ContinuationImpl {
    public long longValue;
    public String firstString;
    public a_2 context;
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
        // Sets the sign bit to mark the frame as resuming.
        state |= Integer.MIN_VALUE;
        return this.owner.findOrCreateCollection(0L, this, null);
    }
}
