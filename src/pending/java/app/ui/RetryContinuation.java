/*
 * Carries index, count, target and the last result across a suspension of scrollPagerAndSettle.
 * invokeSuspend records the result and calls that function again, passing this object as its
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pager.AnimationState;

public final class RetryContinuation extends ContinuationImpl {
    public int index;
    public int count;
    public AnimationState target;
    public Object result;
    /**
     * Bit 31 is set on each resume, so a state of 2 becomes 0x80000002 and reads as negative.
     */
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        state |= 0x80000000;
        return LauncherPagerScreenKt.scrollPagerAndSettle(0, 0, null, null, null, this);
    }

    public RetryContinuation(Continuation completion) {
        super(completion);
    }
}
