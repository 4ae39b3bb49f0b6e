/*
 * Carries the suspended state of TallaRaBackup.writeMissing: two lists, the last resumed value and
 * a label. On resume it records the value, sets the label's top bit and calls writeMissing again
 * with the owning backup, null and itself.
 */
package app.tallara;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreditsContinuation extends ContinuationImpl {
    public List credits;
    public List history;
    public Object result;
    public int label;
    public final TallaRaBackup this$0;

    public CreditsContinuation(TallaRaBackup tallaRaBackup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tallaRaBackup;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits. For example, a label of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return TallaRaBackup.writeMissing(this.this$0, null, this);
    }
}
