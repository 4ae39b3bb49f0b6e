/*
 * Resume record for StateCollector.emit: invokeSuspend saves the resumed value in result and ORs
 * Integer.MIN_VALUE into label, so only its top bit changes. It then calls emit with a null value
 * and this object.
 */
package app.launcher4;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of StateCollector.emit.
public final class StateEmitContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public final StateCollector owner;

        public StateEmitContinuation(StateCollector owner, Continuation continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.owner.emit(null, this);
        }
    }
