/*
 * A step action that moves a float by 8 and reports the new value through onValueChange, but only
 * while a case-specific bound allows it. It never writes value itself, so the caller must refresh
 * that field for repeated presses to keep stepping.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepAdjuster implements Function0 {
    public float value;
    public Function1 onValueChange;
    public final int $case$;

    public StepAdjuster(int i) {
        this.$case$ = i;
    }

    @Override
    public Object invoke() {
        switch ($case$) {
            case 0:
                // Decreasing cases 0 and 2 stop once value is 32 or below: 40 steps to 32 and then
                // nothing, while 36 still steps to 28.
                if (value > 32.0f) {
                    onValueChange.invoke(Float.valueOf(value - 8.0f));
                }
                return Unit.INSTANCE;
            case 1:
                // Case 1 caps increases at 128, and the default case at 256.
                if (value < 128.0f) {
                    onValueChange.invoke(Float.valueOf(value + 8.0f));
                }
                return Unit.INSTANCE;
            case 2:
                if (value > 32.0f) {
                    onValueChange.invoke(Float.valueOf(value - 8.0f));
                }
                return Unit.INSTANCE;
            default:
                if (value < 256.0f) {
                    onValueChange.invoke(Float.valueOf(value + 8.0f));
                }
                return Unit.INSTANCE;
        }
    }
}
