/*
 * Starts pointer handling for a slider. Each invoke copies the thumb offset, drag state, coroutine
 * scope and width state into a new SliderDragHandler. It then runs GestureDetection.detect on the
 * pointer scope with a gesture lambda built around that handler. The four fields must be assigned
 * before invoke, since the handler receives whatever they hold at that moment.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import actions.ClickAction;
import app.editor.DragState;
import gestures.DragDefaults;
import gestures.GestureDetection;
import json.JsonArrayFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * Pointer input for a slider; drag events are handed to a {@link SliderDragHandler}.
 */
public final class SliderGestureHandler implements PointerInputEventHandler {
    public float thumbOffset;
    public DragState dragState;
    public CoroutineScope scope;
    public MutableState widthState;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        float thumbOffset = this.thumbOffset;
        DragState dragState = this.dragState;
        CoroutineScope scope = this.scope;
        MutableState widthState = this.widthState;

        SliderDragHandler dragHandler = new SliderDragHandler();
        dragHandler.thumbOffset = thumbOffset;
        dragHandler.pointerScope = pointerInputScope;
        dragHandler.dragState = dragState;
        dragHandler.scope = scope;
        dragHandler.widthState = widthState;
        // The store-store fence orders the handler's field writes before the later stores that
        // hand it to the gesture code, so those fields are seen filled in.
        VarHandle.storeStoreFence();
        float minDistance = DragDefaults.minDistance;

        Object result = GestureDetection.detect(
            pointerInputScope,
            new PointerGestureLambda(
                new ClickAction(
                    15
                ),
                dragHandler,
                new JsonArrayFactory(
                    12
                ),
                new JsonArrayFactory(
                    12
                ),
                null,
                2
            ),
            continuation
        );

        // Passing on COROUTINE_SUSPENDED lets the caller wait while detection is suspended; any
        // other result ends the call with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
