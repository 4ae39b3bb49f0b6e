/*
 * Hands pointer input to a single shared handler that suspends inside awaitPointerEventScope,
 * running a ConsumePointerEvents block of kind 2, and returns Unit once that scope finishes.
 */
package app.keyboard;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitPointerHandler implements PointerInputEventHandler {
    public static final AwaitPointerHandler instance = new AwaitPointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object objAwaitPointerEventScope = pointerInputScope.awaitPointerEventScope(new ConsumePointerEvents(2, 0, null), continuation);
        // The COROUTINE_SUSPENDED marker is passed back as is so the coroutine can resume here
        // later. Any other result means the scope completed, so its value is dropped and Unit is
        // returned.
        return objAwaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitPointerEventScope : Unit.INSTANCE;
    }
}
