/*
 * Continuation object for a suspended ItemCollector.emit call: on resumption it records the
 * result, flags the label and calls emit again with itself.
 */
package app.library5;

import collectors.ItemCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemCollector collector;

    public EmitContinuation6(ItemCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumed call, so emit can tell it was re-entered with this
        // continuation.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
