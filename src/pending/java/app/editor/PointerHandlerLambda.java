/*
 * Installs a tap detector on a pointer input scope and hands the shared state to a tap callback
 * chosen by kind: 0 selects StateLambda(17), any other value OffsetLambda(3). state must be set
 * before invoke runs.
 */
package app.editor;

import app.library5.OffsetLambda;
import app.ui.StateLambda;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PointerHandlerLambda implements PointerInputEventHandler {
    public final int kind;
    public State state;

    public PointerHandlerLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                State state = this.state;
                StateLambda handler = new StateLambda(17);
                handler.state = state;
                // The fence orders the state write before the callback is handed on, so a reader
                // on another thread sees the field set.
                VarHandle.storeStoreFence();
                // Mask 7 marks the first three optional arguments as defaulted, so only the tap
                // callback is supplied.
                Object result = TapGestureDetectorKt.detectTapGestures$default(scope, null, null, null, handler, continuation, 7, null);
                // A suspended detector returns the suspension marker, which must be passed up
                // unchanged; otherwise the call has finished and Unit is the result.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                State state = this.state;
                OffsetLambda handler = new OffsetLambda(3);
                handler.state = state;
                VarHandle.storeStoreFence();
                Object result = TapGestureDetectorKt.detectTapGestures$default(scope, null, null, null, handler, continuation, 7, null);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
