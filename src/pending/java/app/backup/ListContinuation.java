/*
 * Continuation object for CollectionStore.deleteCollection. Its public fields hold a Mutex, the
 * resumed result, a string, two ints and a long. On resume it keeps the result in L$1, sets the
 * top bit of label, and calls deleteCollection again with 0L and itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ListContinuation extends ContinuationImpl {
    public Mutex L$0;
    public Object L$1;
    public String L$2;
    public int I$0;
    public int I$1;
    public long J$0;
    public int label;
    public final CollectionStore store;

    public ListContinuation(CollectionStore collectionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = collectionStore;
    }

    public final Object invokeSuspend(Object object) {
        this.L$1 = object;
        this.label |= Integer.MIN_VALUE;
        return this.store.deleteCollection(0L, this);
    }
}
