/*
 * Continuation object for CollectionStore.getCollectionsWithGames. It holds a LinkedHashMap in L$0
 * and the resumed result in L$1. On resume it stores the result, sets the top bit of label, and
 * calls getCollectionsWithGames again with itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class MapStepContinuation extends ContinuationImpl {
    public LinkedHashMap L$0;
    public Object L$1;
    public int label;
    public final CollectionStore this$0;

    public MapStepContinuation(CollectionStore collectionStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = collectionStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.L$1 = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCollectionsWithGames(this);
    }
}
