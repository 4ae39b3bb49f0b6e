/*
 * Pointer-input handler for Compose whose kind selects which gesture loop to run on the given
 * PointerInputScope against the object in receiver. Each branch casts receiver to the type it
 * expects, wraps it in a gesture callback or coroutine block, and passes that with the caller's
 * continuation to a Compose gesture helper, coroutineScope or awaitPointerEventScope. Every branch
 * returns COROUTINE_SUSPENDED when the helper suspends and Unit when it completes, which is how a
 * suspend function reports its outcome to the coroutine machinery.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.core.view.g0_2;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

import app.canvas.PointerDragGesture;
import app.canvas.SwipeState;
import app.gesture.PointerGestureLambda;
import app.gesture2.PointerTapCoroutine;
import app.dranenor.GestureState;
import app.dranenor.PointerDispatcher;
import app.library.ThemeWorkerTask;
import app.library5.LibraryThemeListState;
import app.pointer.PointerEventBlock;
import app.press.PressGestureBlock;
import app.press.PressHandler;
import app.scroll.HapticSelectionState;
import app.taps.TapTracker;
import app.tasks.ContextMenuController;
import app.touch.PointerGestureState;
import app.ui.settings.FunctionAdapter;
import app.ui2.ScrollOffsetUpdater;
import app.ui2.SliderCallback;
import app.ui2.SliderMeasureData;
import app.uicompose3.ViewConfigCallback;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import app.links.j1;
import tasks.SuspendTask;
import selection.FocusStateHandler;
import selection.SelectionStateUpdater;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PointerInputHandler2 implements PointerInputEventHandler {

    /**
     * Kind 0 is set by the receiver constructor; every other kind comes from the int constructor
     * at the end of the class.
     */
    public final int kind;

    /**
     * Typed as Object because each kind expects a different receiver type; a wrong type for the
     * kind fails at the cast inside invoke.
     */
    public Object receiver;

    /**
     * Fixing kind 0 here pairs the HapticSelectionState receiver with the only branch that casts
     * to that type.
     */
    public PointerInputHandler2(HapticSelectionState receiver) {
        this.kind = 0;
        this.receiver = receiver;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        final Unit unit = Unit.INSTANCE;
        Object result = unit;
        switch (this.kind) {
            case 0:
                final HapticSelectionState onLongPress = (HapticSelectionState) this.receiver;
                final GestureCallback gestures = new GestureCallback(4);
                gestures.owner = onLongPress;
                // The fence orders the owner write before the callback is published to the
                // detector, so code that reads the callback sees its owner set.
                VarHandle.storeStoreFence();
                // Mask 13 is binary 1101, leaving only bit 1 clear, so of the four tap handlers
                // only the second, onLongPress, comes from gestures; the rest use defaults.
                Object tapResult = TapGestureDetectorKt.detectTapGestures$default(pointerInputScope, null, gestures, null, null, continuation, 13, null);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The suspended sentinel is passed up unchanged so the caller resumes later
                // through the continuation; any other outcome becomes Unit.
                if (tapResult == coroutineSingletons) {
                    result = coroutineSingletons;
                }
                if (result != coroutineSingletons) {
                    return unit;
                }
                return result;
            case 1:
                final SliderMeasureData onDragging = (SliderMeasureData) this.receiver;
                final ScrollOffsetUpdater motionEvents = new ScrollOffsetUpdater(onDragging, null);
                final SliderCallback optionalActions = new SliderCallback(2);
                optionalActions.owner = onDragging;
                VarHandle.storeStoreFence();
                // Handler positions here are onDoubleTap and onLongPress left null, motionEvents
                // as onPress, and optionalActions as onTap.
                Object dragResult = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, null, motionEvents, optionalActions, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (dragResult != coroutineSingletons2) {
                    dragResult = unit;
                }
                if (dragResult != coroutineSingletons2) {
                    return unit;
                }
                return dragResult;
            case 2:
                final PagerState settWaitALittle = (PagerState) this.receiver;
                // Running the SuspendTask inside coroutineScope makes invoke wait until every
                // child coroutine it launches has finished or been cancelled.
                SuspendTask suspendTask = new SuspendTask(pointerInputScope, settWaitALittle, null, 2);
                Object scopeResult = CoroutineScopeKt.coroutineScope(suspendTask, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (scopeResult != coroutineSingletons3) {
                    scopeResult = unit;
                }
                if (scopeResult != coroutineSingletons3) {
                    return unit;
                }
                return scopeResult;
            case 3:
                final FocusStateHandler focusStateHandler = (FocusStateHandler) this.receiver;
                // Both collaborators are read once, before the gesture loop starts, so the loop
                // keeps using these same instances for its whole lifetime.
                final TapTracker state = focusStateHandler.tapTracker;
                final SelectionStateUpdater updatedState = focusStateHandler.selectionUpdater;
                final ViewConfiguration gestureState = pointerInputScope.getViewConfiguration();
                // The callback holds the scope's view configuration as its owner, giving the tap
                // coroutine access to the platform's gesture thresholds.
                final ViewConfigCallback detector = new ViewConfigCallback(4);
                detector.owner = gestureState;
                VarHandle.storeStoreFence();
                PointerTapCoroutine pointerTapCoroutine = new PointerTapCoroutine(detector, state, updatedState, null, 2);
                // awaitEachGesture runs the block once per gesture and starts it again after all
                // pointers lift, so the loop lasts as long as the pointerInput scope.
                Object focusResult = ForEachGestureKt.awaitEachGesture(pointerInputScope, pointerTapCoroutine, continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (focusResult != coroutineSingletons4) {
                    focusResult = unit;
                }
                if (focusResult != coroutineSingletons4) {
                    return unit;
                }
                return focusResult;
            case 4:
                final SwipeState state2 = (SwipeState) this.receiver;
                PointerDragGesture pointerDragGesture = new PointerDragGesture(state2, null);
                Object swipeResult = ForEachGestureKt.awaitEachGesture(pointerInputScope, pointerDragGesture, continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (swipeResult != coroutineSingletons5) {
                    swipeResult = unit;
                }
                if (swipeResult != coroutineSingletons5) {
                    return unit;
                }
                return swipeResult;
            case 5:
                final PointerDispatcher dispatcher = (PointerDispatcher) this.receiver;
                // Touch slop is the distance a pointer must travel before it counts as a drag; it
                // is copied into a GestureState built fresh with empty maps on each invoke, so no
                // pointer tracking carries over from an earlier run.
                float threshold = pointerInputScope.getViewConfiguration().getTouchSlop();
                GestureState state3 = new GestureState();
                state3.touchSlop = threshold;
                state3.trackedPointers = new HashMap();
                state3.pointerHistory = new HashMap();
                VarHandle.storeStoreFence();
                PointerGestureLambda recognizer = new PointerGestureLambda(state3, dispatcher, null, 3);
                // Unlike the awaitEachGesture branches, the recognizer gets one pointer-event
                // scope for the whole run and reads every event itself.
                Object eventScopeResult = pointerInputScope.awaitPointerEventScope(recognizer, continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (eventScopeResult != coroutineSingletons6) {
                    eventScopeResult = unit;
                }
                if (eventScopeResult != coroutineSingletons6) {
                    return unit;
                }
                return eventScopeResult;
            case 6:
                final ContextMenuController onDrawerClicks = (ContextMenuController) this.receiver;
                // The adapter binds tryShowContextMenu on the controller as a callback; the
                // descriptor (J)V means that method takes a long and returns nothing.
                FunctionAdapter callback = new FunctionAdapter(1, onDrawerClicks, ContextMenuController.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 12);
                PointerEventBlock gestureListener = new PointerEventBlock(0, callback, null);
                // Each gesture runs PointerEventBlock variant 0, which receives the bound method
                // as its callback.
                Object contextMenuResult = ForEachGestureKt.awaitEachGesture(pointerInputScope, gestureListener, continuation);
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (contextMenuResult != coroutineSingletons7) {
                    contextMenuResult = unit;
                }
                if (contextMenuResult != coroutineSingletons7) {
                    return unit;
                }
                return contextMenuResult;
            case 7:
                final PressHandler gestureJob = (PressHandler) this.receiver;
                // The press block receives the handler and runs once per gesture.
                PressGestureBlock gestureJob2 = new PressGestureBlock(gestureJob, null);
                Object pressResult = ForEachGestureKt.awaitEachGesture(pointerInputScope, gestureJob2, continuation);
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (pressResult != coroutineSingletons8) {
                    pressResult = unit;
                }
                if (pressResult != coroutineSingletons8) {
                    return unit;
                }
                return pressResult;
            case 8:
                final PointerGestureState pointerGestureState = (PointerGestureState) this.receiver;
                g0_2 gestureListener2 = new g0_2(2, pointerGestureState, null);
                Object pointerResult = ForEachGestureKt.awaitEachGesture(pointerInputScope, gestureListener2, continuation);
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (pointerResult != coroutineSingletons9) {
                    pointerResult = unit;
                }
                if (pointerResult != coroutineSingletons9) {
                    return unit;
                }
                return pointerResult;
            case 9:
                final Function1 updateSelection = (Function1) this.receiver;
                PointerEventBlock tapListener = new PointerEventBlock(1, updateSelection, null);
                // This branch and kind 5 hand their block straight to awaitPointerEventScope. The
                // other branches go through ForEachGestureKt.awaitEachGesture, CoroutineScopeKt.coroutineScope or TapGestureDetectorKt.detectTapGestures.
                Object selectionResult = pointerInputScope.awaitPointerEventScope(tapListener, continuation);
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (selectionResult != coroutineSingletons10) {
                    selectionResult = unit;
                }
                if (selectionResult != coroutineSingletons10) {
                    return unit;
                }
                return selectionResult;
            case 10:
                final j1 tracker = (j1) this.receiver;
                // Like kind 2, the worker runs inside coroutineScope, so invoke completes only
                // after its children finish.
                ThemeWorkerTask worker = new ThemeWorkerTask(pointerInputScope, tracker, null, 20);
                Object trackerResult = CoroutineScopeKt.coroutineScope(worker, continuation);
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (trackerResult != coroutineSingletons11) {
                    trackerResult = unit;
                }
                if (trackerResult != coroutineSingletons11) {
                    return unit;
                }
                return trackerResult;
            default:
                // Every kind from 11 upward, and any negative kind, treats receiver as a
                // LibraryThemeListState.
                final LibraryThemeListState onPressChange = (LibraryThemeListState) this.receiver;
                g0_2 gestureListener3 = new g0_2(3, onPressChange, null);
                Object pressChangeResult = ForEachGestureKt.awaitEachGesture(pointerInputScope, gestureListener3, continuation);
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (pressChangeResult != coroutineSingletons12) {
                    pressChangeResult = unit;
                }
                if (pressChangeResult != coroutineSingletons12) {
                    return unit;
                }
                return pressChangeResult;
        }
    }

    /**
     * This constructor leaves receiver null, so the creator must assign it before invoke.
     */
    public PointerInputHandler2(int i) {
        this.kind = i;
    }
}
