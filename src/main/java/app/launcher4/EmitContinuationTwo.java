/*
 * Holds the state of RecentTrackCollector.emit across suspension: invokeSuspend records the
 * resumed value in result, sets the sign bit of label and calls emit again with this object, so
 * emit can tell a resumption from a fresh call.
 */
package app.launcher4;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationTwo extends ContinuationImpl {

    public Object result;
    public int label;
    public final RecentTrackCollector collector;

    public EmitContinuationTwo(RecentTrackCollector recentTrackCollector, Continuation continuation) {
        super(continuation);
        this.collector = recentTrackCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
