/*
 * Suspension record for FrameDelayAnimator.awaitFrameAndReset. It keeps the animator, an offset
 * and a label across a suspension. When resumed, it stores the result and calls back into
 * awaitFrameAndReset with itself, so that method continues from the saved label instead of
 * starting over.
 */
package app.library5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final FrameDelayAnimator owner;
    public long offset;
    public Object result;
    public int label;

    public SuspendContinuation(FrameDelayAnimator animator, ContinuationImpl continuation) {
        super(continuation);
        this.owner = animator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitFrameAndReset(0L, this);
    }
}
