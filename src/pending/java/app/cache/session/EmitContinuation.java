/*
 * Resume point for StateCollector.emit: it records the resumed result, marks its label and calls
 * emit again with itself as the continuation.
 */
package app.cache.session;

import app.core.StateCollector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public int label;
    public Object result;
    public final StateCollector owner;

    public EmitContinuation(StateCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call before re-entering emit.
        this.label |= 0x80000000;
        // The value argument is null, and emit's return, which may be the suspended marker, is
        // returned unchanged.
        return this.owner.emit(null, this);
    }
}
