package app.library5;

/**
 * Continuation that keeps the state of a suspended awaitFrameAndReset call.
 */
public final class SuspendContinuation extends bc.c_2 {
    public final FrameDelayAnimator owner;
    public long offset;
    public Object result;
    public int label;

    public SuspendContinuation(FrameDelayAnimator animator, bc.c_2 continuation) {
        super(continuation);
        this.owner = animator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-entering with this continuation resumes the call from its saved label.
        return this.owner.awaitFrameAndReset(0L, this);
    }
}
