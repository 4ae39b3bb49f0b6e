/*
 * Starts drag detection on the search dialog. It builds four callbacks that share the dialog's
 * state and its two offset states, then suspends in detectDrag until that returns.
 * DragOffsetHandler moves the dialog by adding each drag step to the X and Y offsets, clamped to
 * the dialog's size. The other three callbacks get the dialog state, and the second of them also
 * gets the search callback and both offsets.
 */
package app.ui.search;

import app.ui.DialogActionLambda;
import app.keyboard.FlagResetAction;
import app.obsanix.DetectGesturesKt;
import app.settings2.StateUpdater;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class DragGestureHandler implements PointerInputEventHandler {
    public MutableState $dialogState;
    public Function2 $onSearch;
    public MutableFloatState $this_onSizeChanged;
    public MutableFloatState $this_onSizeChanged2;
    public float $dialogWidth;
    public float $dialogHeight;

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        MutableState mutableState = this.$dialogState;
        StateUpdater stateUpdater = new StateUpdater(7);
        stateUpdater.state = mutableState;
        // The fence keeps the field writes above from being reordered after the later stores that
        // hand the object to other code. Without it, a reader on another thread could see the
        // object half-filled.
        VarHandle.storeStoreFence();
        Function2 function2 = this.$onSearch;
        MutableFloatState mutableFloatState = this.$this_onSizeChanged;
        MutableFloatState mutableFloatState2 = this.$this_onSizeChanged2;
        DialogActionLambda dialogActionLambda = new DialogActionLambda(21);
        dialogActionLambda.dialogAction = function2;
        dialogActionLambda.nextCallback = mutableState;
        dialogActionLambda.offsetStateX = mutableFloatState;
        dialogActionLambda.offsetStateY = mutableFloatState2;
        VarHandle.storeStoreFence();
        FlagResetAction flagResetAction = new FlagResetAction(26);
        flagResetAction.targetFlag = mutableState;
        VarHandle.storeStoreFence();
        float f = this.$dialogWidth;
        float f2 = this.$dialogHeight;
        // Width and height are copied in as they are when invoke runs. A later size change reaches
        // drag handling only when a new handler is built on the next invoke.
        DragOffsetHandler dragOffsetHandler = new DragOffsetHandler();
        dragOffsetHandler.$dialogWidth = f;
        dragOffsetHandler.$dialogHeight = f2;
        dragOffsetHandler.$offsetX$delegate = mutableFloatState;
        dragOffsetHandler.$offsetY$delegate = mutableFloatState2;
        VarHandle.storeStoreFence();
        Object f3 = DetectGesturesKt.detectDrag(pointerInputScope, stateUpdater, dialogActionLambda, flagResetAction, dragOffsetHandler, continuation);
        // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends too. Any other
        // result means detection has finished, and it maps to Unit.
        if (f3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return f3;
        }
        return Unit.INSTANCE;
    }
}
