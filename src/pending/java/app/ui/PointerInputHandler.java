/*
 * Installs one of two pointer gesture handlers in a Compose pointer-input scope, chosen by
 * variant, by passing a gesture lambda built from the captured fields to awaitPointerEventScope.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class PointerInputHandler implements PointerInputEventHandler {
    /**
     * The slots hold different types per variant: a CoroutineScope, three MutableStates and a
     * State for variant 0, and callbacks for the other. All must be set before invoke runs.
     */
    public Object scope;
    public Object firstState;
    public Object secondState;
    public Object thirdState;
    public Object trackedState;
    // selects which gesture handler is installed
    public final int variant;

    public PointerInputHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object result = pointerInputScope.awaitPointerEventScope(new PressGestureLambda((CoroutineScope) this.scope, (MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState, (State) this.trackedState, null), continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller resumes later; any
                // completed result is replaced by Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                Object result2 = pointerInputScope.awaitPointerEventScope(new StackItemView((Function1) this.scope, (Function0) this.firstState, (Function0) this.secondState, (Function3) this.thirdState, (Function0) this.trackedState, null), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
