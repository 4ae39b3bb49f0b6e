/*
 * Resume state for DeviceStats.getProcesses. invokeSuspend saves the incoming result, sets the
 * sign bit of label and hands this same object back to getProcesses.
 */
package app.actions;

import app.coroutine.ContextContinuation;

public final class ResumeContinuation4 extends ContextContinuation {
    public Object result;
    public int label;
    public final DeviceStats stats;

    public ResumeContinuation4(DeviceStats stats, ContextContinuation continuation) {
        super(continuation);
        this.stats = stats;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stats.getProcesses(this);
    }
}
