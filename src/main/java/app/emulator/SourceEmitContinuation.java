/*
 * Continuation used when MappingCollector.emit suspends. invokeSuspend keeps the value it is
 * resumed with, marks label with Integer.MIN_VALUE to signal a resume, and calls emit again with a
 * null value so emit continues from its saved state.
 */
package app.emulator;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {

    public final MappingCollector collector;

    public Object result;

    public int label;

    public SourceEmitContinuation(MappingCollector settingFlowGroup, Continuation<Object> continuation) {
        super(continuation);
        this.collector = settingFlowGroup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
