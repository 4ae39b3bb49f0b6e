/*
 * Forwards interactions to the EventFlow, either through the suspending emit or through the
 * non-suspending tryEmit.
 */
package app.interaction;

import kotlin.Unit;

import app.coroutine.flow.EventFlow;

import app.coroutine.SuspendState;
import kotlin.coroutines.Continuation;

public final class InteractionEmitter {

    public EventFlow flow;

    public final Object emit(Interaction interaction, Continuation continuation) {
        Object emit = this.flow.emit(interaction, continuation);
        // The suspension marker is passed through so the caller suspends; any other result is
        // reported as Unit.
        return emit != SuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit;
    }

    public final void tryEmit(Interaction interaction) {
        this.flow.tryEmit(interaction);
    }
}
