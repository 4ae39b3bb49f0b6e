/*
 * Pointer-input handler whose kind picks one of two gesture blocks, each run through
 * awaitPointerEventScope with the five Object fields as inputs. The same fields hold different
 * types per mode. For kind 0 they are a coroutine scope, three mutable states and a read-only
 * state, which feed PointerGestureLambda. For any other kind they are one Function1, three
 * Function0 and one Function3, which feed PointerGestureScope. The fields must hold the types the
 * chosen kind expects before invoke runs, or the casts throw.
 */
package app.ui.screens;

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

public final class PointerEventHandler implements PointerInputEventHandler {
    public final int kind;
    public Object gestureScope;
    public Object trackpadState;
    public Object isPrimaryPressed;
    public Object isSecondaryPressed;
    public Object isTertiaryPressed;

    public PointerEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (kind) {
            case 0: {
                PointerInputScope pointerScope = pointerInputScope;
                Object result = pointerScope.awaitPointerEventScope(
                    new PointerGestureLambda(
                        (CoroutineScope) this.gestureScope,
                        (MutableState) this.trackpadState,
                        (MutableState) this.isPrimaryPressed,
                        (MutableState) this.isSecondaryPressed,
                        (State) this.isTertiaryPressed,
                        null
                    ),
                    continuation
                );
                // The COROUTINE_SUSPENDED marker goes back unchanged so the calling coroutine can
                // suspend and resume later; any finished result becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = pointerInputScope.awaitPointerEventScope(
                    new PointerGestureScope(
                        (Function1) this.gestureScope,
                        (Function0) this.trackpadState,
                        (Function0) this.isPrimaryPressed,
                        (Function3) this.isSecondaryPressed,
                        (Function0) this.isTertiaryPressed,
                        null
                    ),
                    continuation
                );
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
