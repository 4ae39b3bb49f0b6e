/*
 * Packages one of several small actions on a shared integer state as a no-argument function, with
 * the action chosen by mode at construction. Most modes write amount into target and return Unit.
 * Mode 2 instead returns a scale factor, and mode 4 returns an offset count; neither of those two
 * changes target.
 */
package ui.components.apps;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateAction2 implements Function0 {
    public final int mode;
    /**
     * Mutable, so it can change between calls; every mode reads it at invoke time rather than at
     * construction.
     */
    public int amount;
    public MutableIntState target;

    public IntStateAction2(int amount, int mode, MutableIntState target) {
        this.mode = mode;
        this.amount = amount;
        this.target = target;
    }

    /**
     * Leaves amount at 0 and target null, so target must be assigned before invoke runs.
     */
    public IntStateAction2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                int amount = this.amount;
                this.target.setIntValue(amount);
                break;
            }
            case 1: {
                int amount = this.amount;
                this.target.setIntValue(amount);
                break;
            }
            case 2: {
                // Shrinks by 0.15 per step of distance from the target, never below 0.6
                float f = 1.0f - Math.abs(this.amount - this.target.getIntValue()) * 0.15f;
                // Example: amount 2 and target 5 give 1 - 3 * 0.15 = 0.55, which is raised to 0.6;
                // equal values give 1.0.
                return f < 0.6f ? 0.6f : f;
            }
            case 3: {
                int amount = this.amount;
                this.target.setIntValue(amount);
                break;
            }
            case 4: {
                int amount = this.amount;
                IntState target = this.target;
                // Adds amount only while target is positive: target 3 with amount 2 gives 5, and
                // target 0 or below gives 0.
                return target.getIntValue() > 0 ? target.getIntValue() + amount : 0;
            }
            default: {
                int amount = this.amount;
                this.target.setIntValue(amount);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
