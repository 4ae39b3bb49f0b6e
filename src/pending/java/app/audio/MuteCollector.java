/*
 * Singleton collector that writes each emitted Boolean mute flag into the AudioGate held by the
 * shared gate state flow, leaving other gate fields as the copy call keeps them.
 */
package app.audio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Reactive mute collector: writes each emitted mute flag into the shared
 * audio gate state.
 */
public final class MuteCollector implements FlowCollector {
    public static final MuteCollector INSTANCE = new MuteCollector();

    @Override
    public Object emit(Object value, Continuation continuation) {
        boolean v = (Boolean) value;
        MutableStateFlow gateState = AudioGateStore.INSTANCE.getGateState();
        AudioGate current;
        AudioGate next;
        do {
            current = (AudioGate) gateState.getValue();
            next = AudioGate.copy(current, null, null, false, v, null, 23);
        } while (!gateState.compareAndSet(current, next));
        return Unit.INSTANCE;
    }
}
