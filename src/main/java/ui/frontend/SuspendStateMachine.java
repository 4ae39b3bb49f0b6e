/*
 * Continuation for the suspending hideAfterDelay on ToggleFlagCollector. On resume it stores the
 * delivered value and re-enters that method with itself, so the method can continue from its saved
 * label.
 */
package ui.frontend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui.compose3.ToggleFlagCollector;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public final ToggleFlagCollector collector;

    public SuspendStateMachine(ToggleFlagCollector hideAfterDelayCollector, Continuation continuation) {
        super(continuation);
        this.collector = hideAfterDelayCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption. hideAfterDelay can then reuse
        // this object instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.hideAfterDelay(this);
    }
}
