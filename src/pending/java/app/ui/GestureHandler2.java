/*
 * Installs a drag gesture detector on a pointer input region. It builds the start, end, cancel and
 * drag callbacks from the public fields and hands them to Compose's detectDragGestures. The
 * selected-index and drag-offset state objects go to more than one callback, so an update made
 * through one callback is seen by the others. All fields must be set before invoke runs.
 */
package app.ui;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.coroutines.WidgetViewModel;

import java.util.Map;

public final class GestureHandler2
        implements PointerInputEventHandler {
    public MutableFloatState dragOffset;
    public MutableState selectedIndex;
    public int value;
    public WidgetViewModel viewModel;
    public SnapshotStateList items;
    public State animPrefs;
    public Map itemHeights;

    @Override
    public final Object invoke(PointerInputScope object, Continuation continuation) {
        // Passed as onDragStart, carrying value together with the shared selected index and drag
        // offset.
        ResetStateLambda action2 = new ResetStateLambda(0);
        action2.value = value;
        MutableState mutableState = selectedIndex;
        action2.valueState = mutableState;
        MutableFloatState mutableFloatState = dragOffset;
        action2.progressState = mutableFloatState;
        WidgetViewModel viewModel = this.viewModel;
        SnapshotStateList actions = items;
        // Passed as onDragEnd, with the view model and items list travelling alongside the shared
        // states.
        DialogActionLambda action3 = new DialogActionLambda(4);
        action3.first = viewModel;

        action3.third = actions;
        action3.second = mutableState;
        action3.fourth = mutableFloatState;
        State animPrefs = this.animPrefs;
        // Passed as onDragCancel, holding the animation preferences instead of the view model.
        DialogActionLambda action4 = new DialogActionLambda(5);
        action4.first = actions;
        action4.third = animPrefs;
        action4.second = mutableState;
        action4.fourth = mutableFloatState;
        Map itemHeights = this.itemHeights;
        // Passed as onDrag, with the item heights map next to the items, offset and index.
        DragReorderLambda action5 = new DragReorderLambda(0);
        action5.items = actions;
        action5.itemHeights = itemHeights;
        action5.dragOffset = mutableFloatState;
        action5.selectedIndex = mutableState;

        Object detectGesturesObj = DragGestureDetectorKt.detectDragGestures(object, action2, action3, action4, action5, continuation);
        // A suspended call must return the COROUTINE_SUSPENDED marker unchanged so the coroutine
        // can resume later. Any other result means detection has finished, and Unit is returned
        // instead.
        if (detectGesturesObj != CoroutineSingletons.COROUTINE_SUSPENDED)
            detectGesturesObj = Unit.INSTANCE;
        return detectGesturesObj;
    }
}
