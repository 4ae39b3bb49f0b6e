/*
 * Installs drag detection on a pointer input scope by turning the stored callbacks and two mutable
 * states into the four listeners that Compose's detectDragGestures expects. Every invoke builds a
 * fresh set of wrapper objects, so reassigning the public fields before the pointer block restarts
 * changes what later gestures call. The kind fixed at construction picks one of two wrapper
 * families, and both branches share the same control flow. The detector's suspend result goes
 * straight back to the caller so the coroutine machinery can resume it.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public Function2 onDrag;

    public Function0 onPress;
    public Function0 onRelease;

    public MutableState offsetState;

    public MutableState scaleState;


    /**
     * Zero selects the first branch and any other value takes the default branch.
     */
    public final int kind;

    public PointerGestureHandler(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object o;
        ActionWrapper action;
        SemanticsCallback obj;
        Function0 onPress;
        Function0 onRelease;
        DragOffsetHandler dragOffsetHandler;
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onPress = this.onPress;
                obj = new SemanticsCallback(0);
                obj.action = onPress;
                // This store-store fence orders the field writes above before later stores, such
                // as handing the wrapper to the detector.
                VarHandle.storeStoreFence();
                // onRelease feeds both the drag-end wrapper and the drag-cancel wrapper, so a
                // cancelled drag runs the same callback as a finished one.
                onRelease = this.onRelease;
                onPress = this.onRelease;
                action = new ActionWrapper(4);
                action.action = onRelease;
                VarHandle.storeStoreFence();
                ActionWrapper action2 = new ActionWrapper(5);
                action2.action = onPress;
                VarHandle.storeStoreFence();
                dragOffsetHandler = new DragOffsetHandler(0);
                dragOffsetHandler.onDrag = this.onDrag;
                dragOffsetHandler.offsetX = this.offsetState;
                dragOffsetHandler.offsetY = this.scaleState;
                VarHandle.storeStoreFence();
                // The arguments go in the order drag start, drag end, drag cancel, then per-move
                // drag, and a COROUTINE_SUSPENDED result must be returned unchanged.
                o = DragGestureDetectorKt.detectDragGestures(scope, obj, action, action2, dragOffsetHandler, continuation);
                if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return o;
                }
                return unit;
            default:
                onPress = this.onPress;
                obj = new SemanticsCallback(1);
                obj.action = onPress;
                VarHandle.storeStoreFence();
                onRelease = this.onRelease;
                onPress = this.onRelease;
                action = new ActionWrapper(6);
                action.action = onRelease;
                VarHandle.storeStoreFence();
                ActionWrapper action3 = new ActionWrapper(7);
                action3.action = onPress;
                VarHandle.storeStoreFence();
                dragOffsetHandler = new DragOffsetHandler(1);
                dragOffsetHandler.onDrag = this.onDrag;
                dragOffsetHandler.offsetX = this.offsetState;
                dragOffsetHandler.offsetY = this.scaleState;
                VarHandle.storeStoreFence();
                o = DragGestureDetectorKt.detectDragGestures(scope, obj, action, action3, dragOffsetHandler, continuation);
                if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return o;
                }
                return unit;
        }
    }
}
