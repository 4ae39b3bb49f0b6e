/*
 * Publishes InteractionEvents to a shared flow, either suspending until the flow accepts them or
 * trying once without waiting.
 */
package app.state;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class InteractionEmitter {

    public MutableSharedFlow emitter;

    public final Object emitSuspend(final InteractionEvent event, final Continuation continuation) {
        final Object emit = emitter.emit(event, continuation);
        // Passes the suspend marker through so the caller suspends, and otherwise reports
        // completion.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) return emit;
        return Unit.INSTANCE;
    }

    public final void send(final InteractionEvent event) {
        this.emitter.tryEmit(event);
    }
}
