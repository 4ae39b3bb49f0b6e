/*
 * Carries the suspended state of runBackupStep on the owning TallaRaBackup. Resuming stores the
 * value, sets the label's top bit and calls runBackupStep again with two nulls and this
 * continuation.
 */
package app.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final TallaRaBackup this$0;

    public RepositoryContinuation(TallaRaBackup tallaRaBackup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tallaRaBackup;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runBackupStep(null, null, this);
    }
}
