/*
 * Serves as a pointer-input handler. Each invoke wraps the stored callbacks and passes them, along
 * with the continuation, to detectDragGestures. onEnd is used for both the end wrapper and the
 * cancel wrapper, so a cancelled drag runs the same callback as a finished one. The
 * DragOffsetHandler gets the same offsetX and offsetY objects, so drag movement goes straight into
 * the caller's states. Every field must be set before Compose runs the handler. The result is the
 * suspension marker while the detector is suspended, and Unit once it returns.
 */
package ui.components.apps;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import app.keyboard.NullableActionCallback;
import app.ui.ComposeActionHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Wires the four drag callbacks and hands them to detectDragGestures. Kind 0 and any other kind differ only
 * in the constructor arguments of the wrappers and the DragOffsetHandler kind.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public Function0 onStart;
    public Function0 onEnd;
    /**
     * Gets the accumulated x and y totals from the DragOffsetHandler after each move.
     */
    public Function2 onDrag;
    /**
     * Shared with the DragOffsetHandler, which adds each drag delta to these states.
     */
    public MutableState offsetX;
    public MutableState offsetY;
    /**
     * Selects only which wrapper and DragOffsetHandler kinds are built; the gesture flow is the
     * same for every kind.
     */
    public final int kind;

    public PointerGestureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Function0 onStart = this.onStart;
                    ComposeActionHandler onDragStart = new ComposeActionHandler(15);
                    onDragStart.action = onStart;
                    // Orders the action write before later stores, so the wrapper's field is
                    // written before the wrapper reference is passed on.
                    VarHandle.storeStoreFence();
                    Function0 onEnd = this.onEnd;
                    NullableActionCallback onDragEnd = new NullableActionCallback(9);
                    onDragEnd.action = onEnd;
                    VarHandle.storeStoreFence();
                    NullableActionCallback onDragCancel = new NullableActionCallback(10);
                    // Cancel reuses onEnd, so whatever end cleanup onEnd does also happens when a
                    // drag is cancelled.
                    onDragCancel.action = onEnd;
                    VarHandle.storeStoreFence();
                    Function2 onDrag = this.onDrag;
                    MutableState offsetX = this.offsetX;
                    MutableState offsetY = this.offsetY;
                    // Kind 0 takes DragOffsetHandler's pointer-change path, which consumes each
                    // change.
                    DragOffsetHandler dragHandler = new DragOffsetHandler(0);
                    dragHandler.onDrag = onDrag;
                    dragHandler.offsetX = offsetX;
                    dragHandler.offsetY = offsetY;
                    VarHandle.storeStoreFence();
                    // Suspends on the caller's continuation; the detector calls the four wrappers
                    // as the gesture proceeds.
                    Object result = DragGestureDetectorKt.detectDragGestures(scope, onDragStart, onDragEnd, onDragCancel, dragHandler, continuation);
                    // Passes the suspension marker up unchanged so the coroutine machinery can
                    // resume later; any completed result becomes Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    Function0 onStart = this.onStart;
                    ComposeActionHandler onDragStart = new ComposeActionHandler(16);
                    onDragStart.action = onStart;
                    VarHandle.storeStoreFence();
                    Function0 onEnd = this.onEnd;
                    NullableActionCallback onDragEnd = new NullableActionCallback(11);
                    onDragEnd.action = onEnd;
                    VarHandle.storeStoreFence();
                    NullableActionCallback onDragCancel = new NullableActionCallback(12);
                    onDragCancel.action = onEnd;
                    VarHandle.storeStoreFence();
                    Function2 onDrag = this.onDrag;
                    MutableState offsetX = this.offsetX;
                    MutableState offsetY = this.offsetY;
                    // Kind 1 runs the same code as kind 0 in DragOffsetHandler, so drag handling
                    // matches kind 0.
                    DragOffsetHandler dragHandler = new DragOffsetHandler(1);
                    dragHandler.onDrag = onDrag;
                    dragHandler.offsetX = offsetX;
                    dragHandler.offsetY = offsetY;
                    VarHandle.storeStoreFence();
                    Object result = DragGestureDetectorKt.detectDragGestures(scope, onDragStart, onDragEnd, onDragCancel, dragHandler, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
