/*
 * Pointer-input handler that wires a grid's drag state into awaitDragGesture. Each invoke builds
 * three new helper objects, two bound to dropTarget and one to scrollState. It then passes them,
 * with the provider name, grid state, drag offset and isDragging, into awaitDragGesture,
 * suspending there as needed.
 */
package canvas.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.faq.MutableStateAction;
import app.ui.StateLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.lang.invoke.VarHandle;

public final class GridDragHandler implements PointerInputEventHandler {
    public String providerName;
    public State gridState;
    public State dragOffset;
    public MutableState isDragging;
    public MutableState dropTarget;
    public State scrollState;

    @Override
    public final Object invoke(PointerInputScope scope, Continuation synthetic) {
        String providerName = this.providerName;
        State gridState = this.gridState;
        State dragOffset = this.dragOffset;
        MutableState isDragging = this.isDragging;
        MutableState dropTarget = this.dropTarget;
        FocusStateHandler outgoing = new FocusStateHandler(13);
        outgoing.state = dropTarget;
        // Each fence makes the helper's state field visible before the helper is passed on and
        // possibly read on another thread.
        VarHandle.storeStoreFence();
        MutableStateAction stateAction = new MutableStateAction(24);
        stateAction.state = dropTarget;
        VarHandle.storeStoreFence();
        final State scroll = this.scrollState;
        StateLambda continuation = new StateLambda(22);
        continuation.state = scroll;
        VarHandle.storeStoreFence();
        // isDragging is passed as it is, while dropTarget and scrollState reach the gesture only
        // through the helpers.
        Object result = CanvasGridLayoutKt.awaitDragGesture(scope, providerName, gridState, dragOffset, isDragging, outgoing, stateAction, continuation, synthetic);
        // COROUTINE_SUSPENDED is handed back untouched so the caller suspends too; any other
        // result ends the handler with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
