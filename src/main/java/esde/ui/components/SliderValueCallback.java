package esde.ui.components;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Maps a slider step index to a value, clamps it to the range and reports it
 * when it differs from {@code min}.
 */
public final class SliderValueCallback implements Function1 {

    public float min;
    public float step;
    public ClosedFloatingPointRange range;
    public Function1 onValueChange;

    @Override
    public final Object invoke(Object indexArg) {
        // For example, index 3, step 0.5 and min 1 give 2.5 before the range call.
        float value = ((Integer) indexArg).intValue() * step + min;
        float coerced = RangesKt.coerceIn(value, ((Float) range.getStart()).floatValue(), ((Float) range.getEndInclusive()).floatValue());
        // The result is compared with min, not with the previous value, so a result equal to min
        // is never reported.
        if (coerced != min) {
            onValueChange.invoke(Float.valueOf(coerced));
        }
        return Unit.INSTANCE;
    }
}
