/*
 * Continuation object for CollectionStore.addGame. Its public fields hold a Mutex, two strings, an
 * int, a long and the resumed result. On resume it stores the result in L$1, sets the top bit of
 * label, and calls addGame again with zero, itself and two nulls.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ArtLoadContinuation extends ContinuationImpl {
    public Mutex L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public int I$0;
    public long J$0;
    public int label;
    public final CollectionStore store;

    public ArtLoadContinuation(CollectionStore collectionStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.L$1 = object;
        this.label |= Integer.MIN_VALUE;
        return this.store.addGame(0L, this, null, null);
    }
}
