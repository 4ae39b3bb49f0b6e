/*
 * Saves SettingsCollector.emit's suspended state between resumptions. result takes the value
 * passed to invokeSuspend and label holds the resume point. invokeSuspend calls emit again with a
 * null value and this continuation.
 */
package app.launcher;

import app.feed.SettingsCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    
    public Object result;
    /**
     * Resume point; invokeSuspend sets its sign bit on every resumption.
     */
    public int label;
    public final SettingsCollector collector;
    
    public CollectorContinuation(SettingsCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit().
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
