/*
 * Handles a slider's events through one Function1 whose kind picks the event: kind 0 records a
 * measured size, kind 1 sets a new value with clamping and optional snapping, and other kinds end
 * a drag. Every branch reads or writes the shared SliderState in owner, which must be set before
 * invoke.
 */
package app.ui2;

import android.support.v4.media.session.ComposeHelpers;
import androidx.compose.runtime.FloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.util.MathHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ranges.FloatRange;
import app.ranges.ValueRange;

public final class SliderCallback implements Function1 {
    public SliderState owner;
    public final int kind;

    public SliderCallback(int kind) {
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SliderState sliderState = this.owner;
        switch (kind) {
            case 0: {
                // Remember the measured width and height
                IntSize size = (IntSize) obj;
                // IntSize packs the width in the high 32 bits and the height in the low 32 bits.
                int width = (int) (size.unbox_impl() >> 32);
                sliderState.widthState.setIntValue(width);
                int height = (int) (size.unbox_impl() & 0xffffffffL);
                sliderState.heightState.setIntValue(height);
                break;
            }
            case 1: {
                float floatValue = (Float) obj;
                ValueRange valueRange = sliderState.valueRange;
                FloatState valueState = sliderState.valueState;
                FloatRange range = (FloatRange) valueRange;
                // The incoming value is clamped into the range first; the cast above requires
                // valueRange to be a FloatRange.
                float target = ComposeHelpers.clamp(floatValue, range.start, range.end);
                int steps = sliderState.steps;
                boolean changed = false;
                // With discrete steps, snap the target to the nearest tick
                if (steps > 0) {
                    // tickCount counts intervals, so ticks sit at start + (end - start) * i /
                    // tickCount for i from 0 to tickCount, which is steps + 2 ticks including both
                    // ends. With a range of 0 to 10 and steps 4 the ticks are 0, 2, 4, 6, 8 and
                    // 10, and 4.9 snaps to 4. The <= test lets the later tick win a tie, so 5
                    // snaps to 6. If steps + 1 overflows, the check below skips snapping.
                    int tickCount = steps + 1;
                    if (tickCount >= 0) {
                        float minDistance = Float.MAX_VALUE;
                        float closest = target;
                        int index = 0;
                        while (true) {
                            float tick = MathHelpersKt.lerp(range.start, range.end, (float) index / tickCount);
                            float distance = tick - target;
                            if (Math.abs(distance) <= minDistance) {
                                minDistance = Math.abs(distance);
                                closest = tick;
                            }
                            if (index == tickCount) {
                                target = closest;
                                break;
                            }
                            index++;
                        }
                    }
                }
                // Only a real change notifies: onValueChange gets the target when it is set,
                // otherwise the state updates itself, and then onValueChangeFinished fires.
                if (target != valueState.getFloatValue()) {
                    if (target != valueState.getFloatValue()) {
                        Function1 onValueChange = sliderState.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(target);
                        } else {
                            sliderState.updateValue(target);
                        }
                    }
                    Function0 onValueChangeFinished = sliderState.onValueChangeFinished;
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke();
                    }
                    changed = true;
                }
                // This branch returns a Boolean telling whether the value changed, instead of
                // Unit.
                return changed;
            }
            default: {
                Offset offset = (Offset) obj;
                // A zero delta is applied before onGestureEnd, so the drag ends without any
                // further movement.
                sliderState.applyDelta(0.0F);
                sliderState.onGestureEnd.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
