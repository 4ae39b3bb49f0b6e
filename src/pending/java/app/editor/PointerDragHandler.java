/*
 * Pointer-input handler that turns taps or horizontal drags on a slider track into value changes.
 * Mode 0 installs a tap detector and any other mode a horizontal drag detector; both do nothing
 * when enabled is false, so a disabled slider ignores the pointer. Positions reach dragToValue or
 * the matching inline code in DragHandler, which turns x into a 0 to 1 fraction of the track
 * width, mirrors it for rtl, quantizes it against range and steps, and reports it through the
 * function currently in onChangeState.
 */
package app.editor;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.lang.invoke.VarHandle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.compose.ComposableRestartLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.ranges.ClosedFloatingPointRange;

public final class PointerDragHandler implements PointerInputEventHandler {

    public final int mode;

    public boolean enabled;
    public boolean rtl;
    public ClosedFloatingPointRange range;
    public int steps;
    public State onChangeState;

    public PointerDragHandler(int i) {
        this.mode = i;
    }

    public static void dragToValue(PointerInputScope scope, boolean rtl, ClosedFloatingPointRange range,
                                   int steps, State onChangeState, float pixelPosition) {
        // The width comes from the upper 32 bits of the scope's packed size; example: x 150 on a
        // 300-pixel track gives 0.5, and positions outside the track clamp to 0 or 1.
        float fraction = RangesKt.coerceIn(
                pixelPosition / (int) (scope.getSize_YbymL2g() >> 32), 0.0f, 1.0f);
        if (rtl) {
            fraction = 1.0f - fraction;
        }

        ((Function1) onChangeState.getValue()).invoke(
                Float.valueOf(JarnRowsKt.quantizeFraction(fraction, range, steps)));
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit result = Unit.INSTANCE;

        switch (this.mode) {
            case 0: {
                if (this.enabled) {
                    boolean rtl = this.rtl;
                    ClosedFloatingPointRange range = this.range;
                    int steps = this.steps;
                    State onChangeState = this.onChangeState;

                    // The detector gets a DragHandler in mode 0 holding copies of the current
                    // fields; the fence orders those writes before the handler is passed to the
                    // coroutine.
                    DragHandler handler = new DragHandler(0);
                    handler.scope = scope;
                    handler.rtl = rtl;
                    handler.range = range;
                    handler.steps = steps;
                    handler.onChangeState = onChangeState;
                    VarHandle.storeStoreFence();

                    // The handler is the onTap argument, and mask 7 leaves the double-tap,
                    // long-press and press callbacks at their defaults.
                    Object dragResult = TapGestureDetectorKt.detectTapGestures$default(scope, null, null, null, handler, continuation, 7, null);
                    // A suspended detector returns the COROUTINE_SUSPENDED marker, which must be
                    // passed straight back so the coroutine can resume later; otherwise the result
                    // is Unit.
                    if (dragResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return dragResult;
                    }
                }
                return result;
            }
            default: {
                if (this.enabled) {
                    boolean rtl = this.rtl;
                    ClosedFloatingPointRange range = this.range;
                    int steps = this.steps;
                    State onChangeState = this.onChangeState;

                    DragHandler handler = new DragHandler(1);
                    handler.scope = scope;
                    handler.rtl = rtl;
                    handler.range = range;
                    handler.steps = steps;
                    handler.onChangeState = onChangeState;
                    VarHandle.storeStoreFence();

                    ComposableRestartLambda boolReader = new ComposableRestartLambda(28);
                    boolReader.first = scope;
                    boolReader.flag = rtl;
                    boolReader.second = range;
                    boolReader.number = steps;
                    boolReader.third = onChangeState;
                    VarHandle.storeStoreFence();

                    // The mode 1 handler is the drag-start callback, so the start position of a
                    // drag sets the value, and boolReader, holding the same captured values, is
                    // the per-movement callback; mask 6 leaves the drag-end and cancel callbacks
                    // at their defaults.
                    Object dragResult = DragGestureDetectorKt.detectHorizontalDragGestures$default(scope, handler, null, null, boolReader, continuation, 6, null);
                    if (dragResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return dragResult;
                    }
                }
                return result;
            }
        }
    }
}
