/*
 * Runs Compose's tap detector on the pointer scope and hands it only a press callback; the tap,
 * double-tap and long-press slots are passed as null. Each press, with its position unboxed from
 * Offset, goes to LongPressSuspendLambda together with this object's fields. The fields are read
 * inside the lambda when a press arrives, not when the handler starts, so reassigning them later
 * changes what the following presses see.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

/**
 * Each invocation builds a fresh press handler calling LongPressSuspendLambda over the shared press, hover and offset
 * states.
 */
public final class BadgeTapGestureHandler implements PointerInputEventHandler {
    public Function2 content;
    public Density density;
    public HapticFeedback hapticFeedback;
    public MutableState isPressed;
    public MutableState isHovered;
    public float threshold;
    public MutableState pressOffset;

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = TapGestureDetectorKt.detectTapGestures(scope, null, null, (pressScope, offset, cont) -> LongPressSuspendLambdaKt.LongPressSuspendLambda_n9J9K_w((androidx.compose.foundation.gestures.PressGestureScope) pressScope, ((androidx.compose.ui.geometry.Offset) offset).unbox_impl(), content, density, hapticFeedback, isPressed, isHovered, threshold, pressOffset, (Continuation) cont), null, continuation);
        // When the detector suspends, it returns the COROUTINE_SUSPENDED marker, and that marker
        // must go back unchanged so the caller's coroutine resumes this call later. Any other
        // result means detection finished, and Unit is reported.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
