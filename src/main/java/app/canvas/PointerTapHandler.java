/*
 * Stateless pointer input handler, shared through INSTANCE, that runs a ConsumePointerEvents block
 * inside each scope's awaitPointerEventScope.
 */
package app.canvas;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.keyboard.ConsumePointerEvents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerTapHandler implements PointerInputEventHandler {
    public static final PointerTapHandler INSTANCE = new PointerTapHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object awaitPointerEventScope = scope.awaitPointerEventScope(new ConsumePointerEvents(2, 2, null), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // means the wait has ended, and Unit is returned.
        return awaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerEventScope : Unit.INSTANCE;
    }
}
