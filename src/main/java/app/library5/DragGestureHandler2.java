/*
 * Pointer-input handler that runs a ConsumePointerEvents block for each gesture through
 * awaitEachGesture. The shared INSTANCE serves every caller, since the class has no instance
 * fields.
 */
package app.library5;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.keyboard.ConsumePointerEvents;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import kotlin.Unit;

public final class DragGestureHandler2 implements PointerInputEventHandler {
    public static final DragGestureHandler2 INSTANCE = new DragGestureHandler2();

    @Override
    public Object invoke(
            PointerInputScope context,
            Continuation completion) {
        // The caller's continuation is handed straight on, so the handler keeps no suspension
        // state of its own while awaitEachGesture repeats the block gesture after gesture.
        Object result = ForEachGestureKt.awaitEachGesture(context, new ConsumePointerEvents(2, 3, null), completion);
        // Pass suspension through to the caller.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Any non-suspended result of the call is dropped in favour of Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
