/*
 * Pointer input handler that runs drag-gesture detection for one item of a SelectionState. Each
 * invocation builds four callbacks for detectDragGestures in its start, end, cancel and drag
 * order. The start callback is bound to the pager, the item index and the tap callback, the drag
 * callback to the pager and the wheel step, and the end and cancel callbacks to the pager alone.
 * It then suspends inside detectDragGestures.
 */
package app.editor;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import app.ui.ViewCallbackLambda;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.settings2.PreviewLambda;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
    public SelectionState pager;
    public int index;
    public Function0 onTap;
    public float wheelStepPx;

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        ViewCallbackLambda onStart = new ViewCallbackLambda(5);
        onStart.holder = this.pager;
        onStart.index = this.index;
        onStart.payload = this.onTap;
        // Each storeStoreFence orders the field writes ahead of handing the callback object on, so
        // any thread that sees the object also sees its fields.
        VarHandle.storeStoreFence();
        ib.k0_2 onEnd = new ib.k0_2(2);
        onEnd.c = this.pager;
        VarHandle.storeStoreFence();
        ib.k0_2 onCancel = new ib.k0_2(3);
        onCancel.c = this.pager;
        VarHandle.storeStoreFence();
        PreviewLambda onDrag = new PreviewLambda(3);
        onDrag.target = this.pager;
        onDrag.size = this.wheelStepPx;
        VarHandle.storeStoreFence();
        java.lang.Object detectGestures = DragGestureDetectorKt.detectDragGestures(pointerInputScope, onStart, onEnd, onCancel, onDrag, continuation);
        // If detection suspends, COROUTINE_SUSPENDED is returned so that the caller suspends too;
        // otherwise Unit marks completion.
        return detectGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures : Unit.INSTANCE;
    }
}
