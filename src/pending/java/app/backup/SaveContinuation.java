/*
 * Continuation object for CollectionStore.createCollection. Its public fields hold a Mutex, the
 * resumed result, three strings, two ints and a long. On resume it saves the result in L$1, sets
 * the top bit of label, and calls createCollection again with null and itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SaveContinuation extends ContinuationImpl {
    public Mutex L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public int I$0;
    public int I$1;
    public long J$0;
    public int label;
    public final CollectionStore store;

    public SaveContinuation(CollectionStore collectionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = collectionStore;
    }

    public final Object invokeSuspend(Object object) {
        this.L$1 = object;
        this.label |= Integer.MIN_VALUE;
        return this.store.createCollection(null, this);
    }
}
