/*
 * Installs the pointer gesture loop for a draggable list. invoke builds four callbacks that share
 * the selectedIndex and dragOffset states and hands them to awaitEachGesture, which repeats the
 * gesture block built from them for each gesture on the scope. The last callback is a
 * ReorderDragHandler, which moves items in itemsState as the offset grows.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import app.ui.compose.UiEventAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.gestures.ForEachGestureKt;

public final class DragGestureHandler implements PointerInputEventHandler {
	public List items;
	public SnapshotStateList itemsState;
	public int index;
	public int currentIndex;
	public MutableFloatState dragOffset;
	public MutableState selectedIndex;
	public Function3 onDrag;
	public Map itemOffsets;

	@Override
	public final Object invoke(PointerInputScope scope, Continuation continuation) {
		int pageIndex = this.index;
		final MutableState selectedIndex = this.selectedIndex;
		final MutableFloatState dragOffset = this.dragOffset;

		// Fields are copied into locals first, so each callback captures the values current at
		// this call.
		final SelectionResetAction onDragStart = new SelectionResetAction(0);

		onDragStart.index = pageIndex;
		onDragStart.selected = selectedIndex;
		onDragStart.offsetState = dragOffset;

		// The fence orders the field stores before the object is handed on, so readers on other
		// threads see them set.
		VarHandle.storeStoreFence();

		final SnapshotStateList itemsState = this.itemsState;

		final Function3 dragCallback = this.onDrag;

		final int currentIndex = this.currentIndex;

		final ItemClickAction onDragEnd = new ItemClickAction(0);

		onDragEnd.source = itemsState;
		onDragEnd.callback = dragCallback;
		onDragEnd.index = currentIndex;
		onDragEnd.expanded = selectedIndex;
		onDragEnd.selection = dragOffset;

		VarHandle.storeStoreFence();

		final List items = this.items;

		final UiEventAction onDragCancel = new UiEventAction(3);

		onDragCancel.firstArg = itemsState;
		onDragCancel.secondArg = items;
		onDragCancel.thirdArg = selectedIndex;
		onDragCancel.fourthArg = dragOffset;

		VarHandle.storeStoreFence();

		final Map itemOffsets = this.itemOffsets;

		// Receives the shared list, the offsets map read as row heights, and both states; it does
		// the actual reordering.
		final ReorderDragHandler reorderHandler = new ReorderDragHandler(0);

		reorderHandler.items = itemsState;
		reorderHandler.offsets = itemOffsets;
		reorderHandler.dragOffset = dragOffset;
		reorderHandler.selectedIndex = selectedIndex;

		VarHandle.storeStoreFence();

		final float gestureConstant = y.l0_2.a;

		final Object result = ForEachGestureKt.awaitEachGesture(scope, new y.g0_2(onDragStart, onDragEnd, onDragCancel, reorderHandler, null), continuation);

		final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

		final Unit unit = Unit.INSTANCE;

        // Passes COROUTINE_SUSPENDED up so the caller resumes later; otherwise the gesture loop
        // has finished and Unit is returned.
        if (result == coroutineSuspended) {
            return result;
        }

		return unit;
	}
}
