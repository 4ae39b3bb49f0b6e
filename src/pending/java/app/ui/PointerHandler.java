/*
 * Pointer input handler whose kind selects which suspending gesture routine runs on the
 * PointerInputScope, fed by the two captured fields state and state2. Kind 0 and the default
 * branch wrap each field in a small closure and hand both to AwaitUtils.awaitBoth. Kind 1 runs a
 * BackgroundTask through CoroutineLauncher.execute, and kind 2 runs a PointerGestureLambda through
 * FinalPassWaiter.awaitFinalPass. Each branch passes the caller's continuation along and hands
 * back COROUTINE_SUSPENDED unchanged, so the suspension reaches the caller; otherwise it returns
 * Unit.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import app.canvas.CanvasLayoutCoordinates;
import app.canvas.SelectionController;
import app.emulator.BackgroundTask;
import app.gesture.PointerGestureLambda;
import app.links.VelocityTracker2;
import app.obsanix.AwaitUtils;
import app.obsanix.FinalPassWaiter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import selection.FocusStateHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public Object state;
    public Object state2;
    public final int kind;

    public PointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(PointerInputScope pointerScope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0: {
                PointerInputScope scope = pointerScope;
                ActionClosure c0 = new ActionClosure(0);
                c0.action = (kotlin.jvm.functions.Function0) state;
                // The fence keeps the store into c0.action ordered before later stores, so the
                // closure is not published with its field still unset.
                VarHandle.storeStoreFence();
                ActionClosure c1 = new ActionClosure(1);
                c1.action = (kotlin.jvm.functions.Function0) state2;
                VarHandle.storeStoreFence();
                // Kind 0 fills the first two closure slots of awaitBoth and leaves the last two
                // null, while the default branch below fills the second and fourth.
                Object r = AwaitUtils.awaitBoth(scope, c0, c1, null, null, continuation, 12);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            case 1: {
                PointerInputScope scope = pointerScope;
                Object r = coroutines.CoroutineLauncher.execute(
                    new BackgroundTask(scope, (VelocityTracker2) state, (FocusStateHandler) state2, null, 8), continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            case 2: {
                PointerInputScope scope = pointerScope;
                Object r = FinalPassWaiter.awaitFinalPass(scope,
                    new PointerGestureLambda((CanvasLayoutCoordinates) state, (SelectionController) state2, null, 2), continuation);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
            default: {
                PointerInputScope scope = pointerScope;
                StateCallback c0 = new StateCallback(14);
                // state and state2 must hold Compose State objects for this branch, whereas kind 0
                // expects Function0 values in the same fields.
                c0.state = (State) state;
                VarHandle.storeStoreFence();
                StateCallback c1 = new StateCallback(15);
                c1.state = (State) state2;
                VarHandle.storeStoreFence();
                Object r = AwaitUtils.awaitBoth(scope, null, c0, null, c1, continuation, 5);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            }
        }
    }
}
