/*
 * Pointer input handler that starts Compose drag detection with four callbacks built from its
 * fields. The pressed state goes to the start, end and cancel callbacks. dragX and dragY go to the
 * end callback, together with the onGesture listener, and to the per-move callback, which also
 * gets the startX and startY origin. Every field must be set before the handler runs, because each
 * is read once when detection begins.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.core.ToggleStateAction;

import ui.components.dialog.StateUpdateAction;

import app.ui.compose.UiEventAction;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

public final class DragGestureHandler implements PointerInputEventHandler {
    public MutableState pressed;
    public Function2 onGesture;
    public MutableFloatState dragX;
    public MutableFloatState dragY;
    public float startX;
    public float startY;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        MutableState mutableState = this.pressed;
        StateUpdateAction stateUpdateAction = new StateUpdateAction(22);
        stateUpdateAction.setState(mutableState);
        // Each fence makes the callback's field writes visible before the object is handed on to
        // the gesture detector.
        VarHandle.storeStoreFence();
        Function2 function2 = this.onGesture;
        MutableFloatState mutableFloatState = this.dragX;
        MutableFloatState mutableFloatState2 = this.dragY;
        UiEventAction uiEventAction = new UiEventAction(5);
        uiEventAction.thirdArg = function2;
        uiEventAction.firstArg = mutableState;
        uiEventAction.secondArg = mutableFloatState;
        uiEventAction.fourthArg = mutableFloatState2;
        VarHandle.storeStoreFence();
        ToggleStateAction toggleStateAction = new ToggleStateAction(23);
        toggleStateAction.state = mutableState;
        VarHandle.storeStoreFence();
        FocusRequesterCallback focusRequesterCallback = new FocusRequesterCallback();
        focusRequesterCallback.startX = this.startX;
        focusRequesterCallback.startY = this.startY;
        focusRequesterCallback.dragX = mutableFloatState;
        focusRequesterCallback.dragY = mutableFloatState2;
        VarHandle.storeStoreFence();
        // Arguments follow detectDragGestures' order of onDragStart, onDragEnd, onDragCancel and
        // onDrag. The call keeps handling gestures until the pointer scope's coroutine is
        // cancelled, and a suspension marker is passed back to the caller unchanged.
        Object objF = DragGestureDetectorKt.detectDragGestures(pointerInputScope, stateUpdateAction, uiEventAction, toggleStateAction, focusRequesterCallback, continuation);
        return objF == CoroutineSingletons.COROUTINE_SUSPENDED ? objF : Unit.INSTANCE;
    }
}
