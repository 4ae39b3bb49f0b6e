/*
 * Suspension state for AppListRepository.loadApps; it holds the resume label and the last result.
 */
package config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppListRepository parseStep;

    public ParseStepContinuation(final AppListRepository repository, final ContinuationImpl completion) {
        super(completion);
        this.parseStep = repository;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, and loadApps is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.parseStep.loadApps(this);
    }
}
