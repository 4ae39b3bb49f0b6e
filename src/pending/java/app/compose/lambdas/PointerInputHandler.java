/*
 * Supplies the pointer-input body for a dismiss state. It opens a child coroutine scope and runs a
 * DecorLayerLookup built from the pointer scope, the captured target and a mode number derived
 * from kind. Kind 0 gives mode 0, and every other kind gives mode 1.
 */
package app.compose.lambdas;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui2.DismissState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Pointer input handler that runs a {@link DecorLayerLookup} block for the
 * captured dismiss state; {@code kind} is passed on to the block.
 */
public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public DismissState target;

    public PointerInputHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0: {
                // If the block suspends, coroutineScope returns COROUTINE_SUSPENDED, and that
                // marker is passed back so the caller knows the work is still pending. A completed
                // result is replaced by Unit.
                Object result = CoroutineScopeKt.coroutineScope(new DecorLayerLookup(pointerInputScope, target, null, 0), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                // This covers every non-zero kind, so kinds 1, 2 or -1 all build the lookup with
                // mode 1.
                Object result = CoroutineScopeKt.coroutineScope(new DecorLayerLookup(pointerInputScope, target, null, 1), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
