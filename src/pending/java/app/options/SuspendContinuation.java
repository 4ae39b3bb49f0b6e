package app.options;

import app.coroutine.ContextContinuation;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

/**
 * Resumes the scrollToRowIfNeeded state machine after a suspension, keeping its result, label and
 * saved fields here.
 */
public final class SuspendContinuation extends ContextContinuation {
    public Object result;
    public int label;
    public LazyListState owner;
    public int index;
    public SuspendContinuation(Continuation completion) {
        super(completion);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells scrollToRowIfNeeded this is a resume, so it carries on
        // from the saved state.
        this.label |= Integer.MIN_VALUE;
        return AppsDrawerKt.scrollToRowIfNeeded(null, 0, this);
    }
}
