/*
 * Installs drag handling for reordering folder entries on a pointer input scope. invoke builds
 * four callbacks that share the selected-item state and the float offset state. It passes them to
 * detectDragGestures as drag start, drag end, drag cancel and drag move, in that order.
 */
package app.ui.dialog;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import app.ui.DialogActionLambda;
import app.ui.DragReorderLambda;
import app.ui.ResetStateLambda;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

public final class FolderGestureHandler implements PointerInputEventHandler {
    public int index;
    public MutableState selectedState;
    public MutableFloatState offsetState;
    public SnapshotStateList items;
    public Function3 onSelect;
    public int position;
    public List list;
    public Map map;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int idx = this.index;
        MutableState selected = this.selectedState;
        MutableFloatState offset = this.offsetState;
        // ResetStateLambda selector 1 captures index and both states, and runs as the drag-start
        // callback.
        ResetStateLambda resetState = new ResetStateLambda(1);
        resetState.value = idx;
        resetState.valueState = selected;
        resetState.progressState = offset;
        VarHandle.storeStoreFence();

        SnapshotStateList items = this.items;
        Function3 onSelect = this.onSelect;
        int position = this.position;

        // FolderSheetLambda kind 0 is the end callback: it reports the new order and where
        // position now sits, then clears the selection and the offset.
        FolderSheetLambda detectTabGesture =  new FolderSheetLambda(0);
        detectTabGesture.items = items;
        detectTabGesture.onSelect = onSelect;
        detectTabGesture.selectedId = position;
        detectTabGesture.selectedState = selected;
        detectTabGesture.scrollOffset = offset;
        VarHandle.storeStoreFence();

        List list = this.list;
        // DialogActionLambda selector 28 is the cancel callback; unlike the others, it also
        // receives list.
        DialogActionLambda dialogAction = new DialogActionLambda(28);
        dialogAction.first = items;
        dialogAction.third = list;
        dialogAction.second = selected;
        dialogAction.fourth = offset;
        VarHandle.storeStoreFence();

        Map itemHeights = this.map;
        // DragReorderLambda selector 1 handles each drag delta, using the item heights map
        // together with items and both states.
        DragReorderLambda dragReorder = new DragReorderLambda(1);
        dragReorder.items = items;
        dragReorder.itemHeights = itemHeights;
        dragReorder.dragOffset = offset;
        dragReorder.selectedIndex = selected;
        VarHandle.storeStoreFence();

        Object result = DragGestureDetectorKt.detectDragGestures(pointerInputScope, resetState, detectTabGesture, dialogAction, dragReorder, continuation);
        // detectDragGestures suspends while gestures run. The suspension marker is passed back so
        // the caller resumes later; otherwise Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
