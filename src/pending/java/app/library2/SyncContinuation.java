/*
 * Carries the suspended state of GameIdMergeKt.remapPlayHistory across suspensions: an iterator, a
 * GameMerge, the owner and the resume result.
 */
package app.library2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class SyncContinuation extends ContinuationImpl {
    public Iterator L$0;
    public GameMerge L$1;
    public GameIdMergeKt L$2;
    public Object result;
    public final GameIdMergeKt this$0;
    public int label;

    public SyncContinuation(GameIdMergeKt gameIdMergeKt, Continuation continuation) {
        super(continuation);
        this.this$0 = gameIdMergeKt;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption before remapPlayHistory is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return GameIdMergeKt.remapPlayHistory(this.this$0, null, this);
    }
}
