/*
 * Continuation object for CollectionStore.deleteCollectionArt. It holds a string, a long and the
 * resumed value in result. On resume it stores that value, sets the top bit of label, and calls
 * deleteCollectionArt again with 0L, itself and null.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String L$0;
    public long J$0;
    public final CollectionStore this$0;

    public RepoStepContinuation(CollectionStore collectionStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteCollectionArt(0L, this, null);
    }
}
