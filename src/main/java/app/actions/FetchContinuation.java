/*
 * Resume state for UpdateChecker.checkForUpdate. The fields keep the url, the last result and the
 * step between suspensions, and invokeSuspend stores the result, sets label's sign bit and calls
 * checkForUpdate again with this object.
 */
package app.actions;

import app.coroutine.ContextContinuation;

public final class FetchContinuation extends ContextContinuation {
    public String url;
    public Object result;
    public int label;
    public final UpdateChecker checker;

    public FetchContinuation(UpdateChecker checker, ContextContinuation continuation) {
        super(continuation);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.checker.checkForUpdate(this);
    }
}
