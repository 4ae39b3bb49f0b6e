/*
 * Adjusts an integer held in a Compose MutableState against a stored limit when invoked. Kind 0
 * steps the value up by one, and every other kind sets it straight to the limit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateStepper implements Function0 {
    public int limit;
    public MutableState state;
    public final int kind;

    /**
     * Only the kind is set here. limit and state must be assigned before invoke, and state must
     * hold a Number or the casts fail.
     */
    public StateStepper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Increments the state by one while it is below the limit
                int max = this.limit;
                MutableState mutableState = this.state;
                // With limit 5, a value of 4 becomes 5, while a value of 5 or more is left as is.
                if (((Number) mutableState.getValue()).intValue() < max) {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                }
                return Unit.INSTANCE;
            case 1:
                int max2 = this.limit;
                this.state.setValue(Integer.valueOf(max2));
                return Unit.INSTANCE;
            default:
                int max3 = this.limit;
                this.state.setValue(Integer.valueOf(max3));
                return Unit.INSTANCE;
        }
    }
}
