/*
 * Continuation for StoragePermissionModel.loadStatus. On resume it stores the result, sets the
 * sign bit of label and re-enters loadStatus with itself.
 */
package app.settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final StoragePermissionModel owner;
    public Object result;
    public int label;

    public SuspendContinuation(StoragePermissionModel storagePermissionModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = storagePermissionModel;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The OR keeps the lower bits of label while adding the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStatus(this);
    }
}
