/*
 * Same resumption frame shape, but for LauncherFlow.emit. It keeps the flow, the last result and
 * the label across suspension and re-enters emit on resume.
 */
package app.library5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.launcher4.LauncherFlow;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final LauncherFlow flow;
    public int label;
    public Object result;

    public FlowEmitContinuation(LauncherFlow launcherFlow, Continuation continuation) {
        super(continuation);
        this.flow = launcherFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE adds the resume marker and leaves the lower label bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
