/*
 * Sets up gesture handling for a pointer-input scope by building four callback objects over the
 * same slider state, sliderOffset and widthPx, with steps in three of them. It passes them to
 * awaitEachGesture, which runs the gesture block for one gesture after another while the coroutine
 * is active. The objects are built inside invoke, so each new pointer-input coroutine gets fresh
 * callbacks that capture the current field values.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.compose.UiEventAction;
import ui.components.dialog.ReorderDragHandler;
import ui.components.dialog.SelectionResetAction;
import app.home.MediaViewModel;

import java.lang.invoke.VarHandle;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class DragGestureHandler implements PointerInputEventHandler {
    public int dragOffset;
    public MutableState sliderOffset;
    public MutableFloatState widthPx;
    public MediaViewModel viewModel;
    public SnapshotStateList steps;
    public State totalSteps;
    public Map colorMap;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Kind 16 gets viewModel and steps. Kind 17 below gets steps and totalSteps. Both are
        // followed by sliderOffset and widthPx.
        UiEventAction uiEventAction = new UiEventAction(16);
        uiEventAction.firstArg = viewModel;
        uiEventAction.secondArg = steps;
        uiEventAction.thirdArg = sliderOffset;
        uiEventAction.fourthArg = widthPx;
        // The fence keeps these field writes from being reordered past the later stores that hand
        // the object on.
        VarHandle.storeStoreFence();
        UiEventAction uiEventAction2 = new UiEventAction(17);
        uiEventAction2.firstArg = steps;
        uiEventAction2.secondArg = totalSteps;
        uiEventAction2.thirdArg = sliderOffset;
        uiEventAction2.fourthArg = widthPx;
        VarHandle.storeStoreFence();
        ReorderDragHandler reorderDragHandler = new ReorderDragHandler(1);
        reorderDragHandler.items = steps;
        reorderDragHandler.offsets = colorMap;
        reorderDragHandler.dragOffset = widthPx;
        reorderDragHandler.selectedIndex = sliderOffset;
        VarHandle.storeStoreFence();
        SelectionResetAction uiEventAction3 = new SelectionResetAction(1);
        uiEventAction3.index = dragOffset;
        uiEventAction3.selected = sliderOffset;
        uiEventAction3.offsetState = widthPx;
        VarHandle.storeStoreFence();
        float defaultDragValue = y.l0_2.a;
        // The argument order matches the y.g0_2 constructor: the selection reset action first,
        // then the two event actions, then the reorder handler.
        Object detectHorizontalDragGestures = ForEachGestureKt.awaitEachGesture(pointerInputScope,
                new y.g0_2(uiEventAction3, uiEventAction, uiEventAction2, reorderDragHandler, null), continuation);
        // By the Kotlin coroutine convention, a suspended awaitEachGesture returns the
        // COROUTINE_SUSPENDED marker, which must be passed up unchanged. Any other result means it
        // has finished, so Unit is returned.
        return detectHorizontalDragGestures == CoroutineSingletons.COROUTINE_SUSPENDED ?
                detectHorizontalDragGestures : Unit.INSTANCE;
    }
}
