/*
 * A no-argument callback that writes to an integer MutableState: variant 0 sets it to limit, and
 * any other variant adds one while the value is below limit.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;

public final class CounterStepAction implements kotlin.jvm.functions.Function0 {
    public CounterStepAction(int variant) {
        this.variant = variant;
    }
    /**
     * counterState and limit are public and unset, so the creator must assign both before the
     * first invoke.
     */
    public MutableState counterState;
    public final int variant;
    public int limit;
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                int value = this.limit;
                this.counterState.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Stepping up caps at limit. With limit 3, a value of 2 becomes 3, and a value of
                // 3 stays 3.
                int maxSteps = this.limit;
                MutableState steps = this.counterState;
                if (((Number) steps.getValue()).intValue() < maxSteps) {
                    steps.setValue(((Number) steps.getValue()).intValue() + 1);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
