/*
 * Continuation object for the static CollectionsBackup.readCollection. On resume it keeps the
 * incoming result in L$0, sets the top bit of label, and calls readCollection again with its
 * owner, null and itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final CollectionsBackup this$0;

    public RecordContinuation(CollectionsBackup collectionsBackup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = collectionsBackup;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.L$0 = object;
        this.label |= Integer.MIN_VALUE;
        return CollectionsBackup.readCollection(this.this$0, null, this);
    }
}
