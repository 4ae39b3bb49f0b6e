/*
 * Resumption frame for ToggleFlagCollector.hideAfterDelay. When resumed, invokeSuspend stores the
 * incoming result, flags state and re-enters hideAfterDelay with this same frame, then returns
 * whatever that call returns.
 */
package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final ToggleFlagCollector collector;

    public Object result;
    public int state;

    public DelegatingContinuation(ToggleFlagCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the state machine as resumed before re-entering it
        this.state |= 0x80000000;
        return this.collector.hideAfterDelay(this);
    }
}
