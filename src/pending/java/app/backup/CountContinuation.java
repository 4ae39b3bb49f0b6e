/*
 * Continuation object for CollectionStore.moveCollection. Its public fields hold a Mutex, the
 * resumed result, three ints and a long. On resume it saves the result in L$1, sets the top bit of
 * label, and calls moveCollection again with 0L, 0 and itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CountContinuation extends ContinuationImpl {
    public Mutex L$0;
    public Object L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public long J$0;
    public int label;
    public final CollectionStore store;

    public CountContinuation(CollectionStore collectionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = collectionStore;
    }

    public final Object invokeSuspend(Object object) {
        this.L$1 = object;
        this.label |= Integer.MIN_VALUE;
        return this.store.moveCollection(0L, 0, this);
    }
}
