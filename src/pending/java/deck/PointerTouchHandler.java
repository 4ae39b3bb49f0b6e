/*
 * Pointer input handler that runs a gesture loop through FinalPassWaiter.awaitEachGesture, using a
 * PointerAwaitCoroutine built from the shared TouchTimer. The two branches differ only in the kind
 * passed to that coroutine.
 */
package deck;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.obsanix.FinalPassWaiter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerTouchHandler implements PointerInputEventHandler {
    public TouchTimer timer;
    public final int kind;

    public PointerTouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                result = FinalPassWaiter.awaitEachGesture(pointerInputScope, new PointerAwaitCoroutine(this.timer, null, 0), continuation);
                break;
            default:
                result = FinalPassWaiter.awaitEachGesture(pointerInputScope, new PointerAwaitCoroutine(this.timer, null, 1), continuation);
                break;
        }
        // A suspended result is passed up unchanged so the coroutine can resume later, and any
        // completed result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
