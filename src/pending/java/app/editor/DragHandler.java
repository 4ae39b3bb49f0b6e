/*
 * Maps a pointer offset along the x axis to a slider value and hands it to the function currently
 * held in onChangeState. Mode 0 does the conversion inline, and any other mode passes the same
 * inputs to PointerDragHandler.dragToValue. The fields must be set before the handler is given to
 * a gesture detector.
 */
package app.editor;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

public final class DragHandler implements Function1 {

    public final int mode;

    public PointerInputScope scope;
    public boolean rtl;
    public ClosedFloatingPointRange range;
    public int steps;
    public State onChangeState;

    public DragHandler(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                PointerInputScope scope = this.scope;
                boolean rtl = this.rtl;
                ClosedFloatingPointRange range = this.range;
                int steps = this.steps;
                State onChangeState = this.onChangeState;

                // The Offset packs x as float bits in the upper 32 bits of its long, and the
                // scope's size packs the width in its upper 32 bits, so both are read by shifting
                // right 32.
                float x = Float.intBitsToFloat((int) (((Offset) obj).unbox_impl() >> 32));
                float width = scope.getSize_YbymL2g() >> 32;
                // Example: width 200 and x 50 give 0.25, or 0.75 once rtl mirrors it; positions
                // past either edge are clamped to 0 or 1 first.
                float fraction = RangesKt.coerceIn(x / width, 0.0f, 1.0f);
                if (rtl) {
                    fraction = 1.0f - fraction;
                }

                ((Function1) onChangeState.getValue()).invoke(
                        Float.valueOf(JarnRowsKt.quantizeFraction(fraction, range, steps)));
                break;
            }
            default: {
                PointerDragHandler.dragToValue(this.scope, this.rtl, this.range, this.steps,
                        this.onChangeState, Float.intBitsToFloat((int) (((Offset) obj).unbox_impl() >> 32)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
