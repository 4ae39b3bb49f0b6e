/*
 * Starts one of three pointer-input routines on a Compose PointerInputScope, chosen by kind, using
 * the three generic fields as inputs. Kind 0 wraps three States in callback objects and runs
 * detectGestures. Kind 1 awaits pointer events with a PointerTapCoroutine built from two
 * Function0s and a MutableState, and any other kind does the same with a LongPressDetector built
 * from a Function1, a HapticFeedback and a Function0. Each branch passes COROUTINE_SUSPENDED back
 * up when the routine suspends and returns Unit otherwise.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose.lambdas.StateValueProvider;
import app.gesture2.PointerTapCoroutine;
import app.haptics.LongPressDetector;
import app.keyboard.ComposableCallbackHolder;
import app.obsanix.DetectGesturesKt;
import app.ui.StateCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class ObstaclePointerHandler implements PointerInputEventHandler {
    /**
     * Field types depend on kind: States for 0, and functions, a MutableState or a HapticFeedback
     * for the others; a mismatch throws ClassCastException at the cast.
     */
    public Object first;
    public Object second;
    public Object third;
    private final int kind;

    public ObstaclePointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                State firstState = (State) this.first;
                ComposableCallbackHolder holder = new ComposableCallbackHolder(3);
                holder.state = firstState;
                // The fence orders the state write before the holder is handed on, so code on
                // another thread that gets the object also sees its field set.
                VarHandle.storeStoreFence();
                State secondState = (State) this.second;
                StateValueProvider provider = new StateValueProvider(5);
                provider.state = secondState;
                VarHandle.storeStoreFence();
                StateValueProvider provider2 = new StateValueProvider(6);
                // The second State feeds two providers, built with kinds 5 and 6.
                provider2.state = secondState;
                VarHandle.storeStoreFence();
                State thirdState = (State) this.third;
                StateCallback callback = new StateCallback(3);
                callback.state = thirdState;
                VarHandle.storeStoreFence();
                Object detectGestures = DetectGesturesKt.detectGestures(scope, holder, provider, provider2, callback, continuation);
                return detectGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? detectGestures : Unit.INSTANCE;
            }
            case 1: {
                Object awaitPointerEventScope = scope.awaitPointerEventScope(new PointerTapCoroutine((Function0) this.first, (Function0) this.second, (MutableState) this.third, null, 0), continuation);
                return awaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerEventScope : Unit.INSTANCE;
            }
            default: {
                Object awaitPointerEventScope2 = scope.awaitPointerEventScope(new LongPressDetector((Function1) this.first, (HapticFeedback) this.second, (Function0) this.third, null), continuation);
                return awaitPointerEventScope2 == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerEventScope2 : Unit.INSTANCE;
            }
        }
    }
}
