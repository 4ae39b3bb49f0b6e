/*
 * A coroutine continuation for ProgressIndicator.await. When resumed, it stores the result, sets
 * the sign bit of label, and calls await(false, this) again so the suspended call carries on.
 */
package settings.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public final ProgressIndicator owner;
    public Object result;
    public boolean resumed;
    public long timestamp;
    public int label;

    public ContinuationWrapper(ProgressIndicator indicator, ContinuationImpl completion) {
        super(completion);
        this.owner = indicator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(false, this);
    }
}
