/*
 * Pointer input handler whose kind picks the gesture logic run in a pointer input scope: drag
 * detection, a button gesture coroutine or a long press coroutine. The three untyped fields hold
 * that gesture's inputs and must be assigned with the matching types before invoke, since each
 * branch casts them. Every branch returns the suspension marker when the underlying call suspends
 * and Unit once it completes.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.talvivo.settings.ButtonGestureCoroutine;
import gesture.LongPressCoroutine;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GestureHandler implements PointerInputEventHandler {
    public Object first;
    public Object second;
    public Object third;
    public final int kind;

    public GestureHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = this.kind;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // first feeds the start handler, second is shared by the end and cancel handlers,
                // and third feeds the move handler.
                State startState = (State) this.first;
                DragStartHandler onStart = new DragStartHandler(0);
                onStart.state = startState;
                State stopState = (State) this.second;
                DragStopHandler onEnd = new DragStopHandler(0);
                onEnd.state = stopState;
                DragStopHandler onCancel = new DragStopHandler(1);
                onCancel.state = stopState;
                State moveState = (State) this.third;
                DragMoveHandler onDrag = new DragMoveHandler(0);
                onDrag.state = moveState;
                Object objInvoke = DragGestureDetectorKt.detectDragGestures(pointerInputScope, onStart, onEnd, onCancel, onDrag, continuation);
                return objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke : unit;
            }
            case 1: {
                // first and second are two no-argument callbacks and third a mutable state, all
                // handed to the button coroutine run inside awaitPointerEventScope.
                Object objAwaitPointerEventScope = pointerInputScope.awaitPointerEventScope(new ButtonGestureCoroutine((Function0) this.first, (Function0) this.second, (MutableState) this.third, null, 0), continuation);
                return objAwaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitPointerEventScope : unit;
            }
            default: {
                // first is a one-argument callback, second the haptic feedback and third a
                // no-argument callback for the long press coroutine.
                Object objAwaitPointerEventScope2 = pointerInputScope.awaitPointerEventScope(new LongPressCoroutine((Function1) this.first, (HapticFeedback) this.second, (Function0) this.third, null), continuation);
                return objAwaitPointerEventScope2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitPointerEventScope2 : unit;
            }
        }
    }
}
