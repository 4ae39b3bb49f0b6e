/*
 * Continuation object for CollectionsBackup.backupStep. It holds two objects, the second being the
 * resumed result. On resume it stores that result in L$1, sets the top bit of label, and calls
 * backupStep again with two nulls and itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final CollectionsBackup this$0;

    public PairContinuation(CollectionsBackup collectionsBackup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = collectionsBackup;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.L$1 = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.backupStep(null, null, this);
    }
}
