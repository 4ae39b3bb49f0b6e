/*
 * Installs tap detection for a pointer-input block: the stored block and pointerFlags are copied
 * into a callback object, which detectTapGestures runs while this coroutine is active.
 */
package app.library5;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public Function1 block;
    public int pointerFlags;

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Function1 block = this.block;
        int fh = this.pointerFlags;
        androidx.compose.runtime.snapshots.d_2 callback =
                new androidx.compose.runtime.snapshots.d_2(10);
        callback.d = block;
        callback.c = fh;
        // The fence orders the callback's field writes before it is handed on.
        VarHandle.storeStoreFence();
        // Default mask 7 leaves the first three optional handlers (double tap, long press, press)
        // at their defaults, so the callback serves as the tap handler.
        Object r = TapGestureDetectorKt.detectTapGestures$default(
                scope, null, null, null, callback, continuation, 7, null);
        // The suspension marker is returned unchanged so the caller suspends; any other result
        // becomes Unit.INSTANCE.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }
}
