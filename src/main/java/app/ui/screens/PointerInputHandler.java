/*
 * Installs tap-gesture detection on a pointer input scope, with action choosing which gesture
 * fires onPointerEvent. Both branches wrap onPointerEvent in a SemanticsCallback and pressed in a
 * StateSetterLambda, then call detectTapGestures, whose slots are onDoubleTap, onLongPress,
 * onPress and onTap. Action 0 puts the callback in onDoubleTap, and any other action puts it in
 * onLongPress. In both branches onTap sets pressed to TRUE.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import app.ui.compose.SemanticsCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int action;
    /**
     * Must be assigned, along with pressed, before invoke runs, because invoke reads both to build
     * the gesture callbacks.
     */
    public Function0       onPointerEvent;
    public MutableState pressed;

    public PointerInputHandler(int action) { this.action = action; }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation cont) {
        switch (action) {
            case 0: {
                Function0 press = onPointerEvent;
                SemanticsCallback onGesture = new SemanticsCallback(17);
                onGesture.action = press;
                // The fence orders the field store before the object is handed on, so a reader on
                // another thread sees the field already set.
                VarHandle.storeStoreFence();
                MutableState markPressed = pressed;
                StateSetterLambda markAsPressed = new StateSetterLambda(3);
                markAsPressed.stateHolder = markPressed;
                VarHandle.storeStoreFence();
                // Mask 6 leaves onLongPress and onPress at their defaults.
                Object result = TapGestureDetectorKt.detectTapGestures$default(scope, onGesture, null, null, markAsPressed, cont, 6, null);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too; any
                // other result means detection finished.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Function0 release = onPointerEvent;
                SemanticsCallback onGesture2 = new SemanticsCallback(18);
                onGesture2.action = release;
                VarHandle.storeStoreFence();
                MutableState markReleased = pressed;
                StateSetterLambda markAsReleased = new StateSetterLambda(4);
                markAsReleased.stateHolder = markReleased;
                VarHandle.storeStoreFence();
                // Mask 5 leaves onDoubleTap and onPress at their defaults.
                Object result2 = TapGestureDetectorKt.detectTapGestures$default(scope, null, onGesture2, null, markAsReleased, cont, 5, null);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            }
        }
    }
}
