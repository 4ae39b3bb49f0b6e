/*
 * Keeps a suspended call of NavControllerHolder.execute so that it can resume: invokeSuspend
 * records the resumed result, sets the sign bit of label with Integer.MIN_VALUE, and re-enters
 * execute with the saved holder and this object.
 */
package app.animation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final NavControllerHolder this$0;

    public AnimationContinuation(NavControllerHolder navControllerHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = navControllerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NavControllerHolder.execute(this.this$0, this);
    }
}
