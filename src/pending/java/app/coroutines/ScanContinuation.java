/*
 * Keeps a suspended WidgetListCollector.scan call resumable: label records where scan stopped,
 * result holds the value it resumes with, and index is further saved state for scan.
 */
package app.coroutines;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public final WidgetListCollector collector;

    public ScanContinuation(WidgetListCollector widgetListCollector, Continuation continuation) {
        super(continuation);
        this.collector = widgetListCollector;
    }

    // Stores the result, marks the resume and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.scan(null, this);
    }
}
