/*
 * Installs tap detection on a pointer input scope, wiring the stored action and state into two
 * listener objects built fresh on each call. Variant 0 registers the action as the double-tap
 * listener, and any other variant registers it as the long-press listener. Both variants register
 * the state setter as the tap listener. The call returns the suspension marker when detection
 * suspends, and Unit otherwise.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;

public final class GestureHandler implements PointerInputEventHandler {
    public final int variant;
    
    public MutableState state;
    
    /**
     * Both fields are read on each invoke and must be assigned after construction, since the
     * constructor sets only the variant.
     */
    public Function0 action;

    public GestureHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (variant) {
            case 0: {
                Function0 action = this.action;
                ComposeActionHandler handler = new ComposeActionHandler(2);
                handler.action = action;
                // Orders the store into handler.action before later stores, so the listener's
                // field is written before the object is passed on.
                java.lang.invoke.VarHandle.storeStoreFence();
                MutableState state = this.state;
                StateSetter setter = new StateSetter(16);
                setter.state = state;
                java.lang.invoke.VarHandle.storeStoreFence();
                // the last argument marks which handlers fall back to their defaults
                Object result = TapGestureDetectorKt.detectTapGestures$default(scope, handler, null, null, setter, continuation, 6, null);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any
                // completed result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                ComposeActionHandler handler = new ComposeActionHandler(3);
                handler.action = action;
                java.lang.invoke.VarHandle.storeStoreFence();
                MutableState state = this.state;
                StateSetter setter = new StateSetter(17);
                setter.state = state;
                java.lang.invoke.VarHandle.storeStoreFence();
                // Mask 5, binary 101, defaults the first and third parameters, double-tap and
                // press, so here handler becomes the long-press listener.
                Object result = TapGestureDetectorKt.detectTapGestures$default(scope, null, handler, null, setter, continuation, 5, null);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
