/*
 * Resume point for LibraryLanes.pollUntilReady. On resumption it stores the result, sets the top
 * bit of stateBits, and calls pollUntilReady again with null, 0, false and itself as the
 * continuation. Its other fields are left for pollUntilReady to read.
 */
package app.library5;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.foundation.lazy.LazyListState;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;

    public int limit;
    public LazyListState request;
    public int offset;
    public int count;
    public boolean done;

    public LoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return LibraryLanes.pollUntilReady(null, 0, false, this);
    }
}
