/*
 * A stateless collector, shared through INSTANCE, that copies each emitted CanvasStageStatus into
 * CanvasStateHolder.state; an emission of any other type fails the cast.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateSetCollector implements FlowCollector {
    public static final StateSetCollector INSTANCE = new StateSetCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CanvasStageStatus status = (CanvasStageStatus) obj;
        CanvasStateHolder.state.setValue(status);
        return Unit.INSTANCE;
    }
}
