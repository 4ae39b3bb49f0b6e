/*
 * Resumption state for MediaRepository.loadMap. invokeSuspend stores the delivered result, sets
 * the sign bit of suspendState and calls loadMap again with this object.
 */
package app.library;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final MediaRepository owner;
    public Mutex collector;
    public int label;
    public long gameId;

    public ContinuationState(MediaRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return owner.loadMap(this);
    }
}
