/*
 * Bundles small state changes over an int state and a general state as no-argument Kotlin
 * functions, and the variant picks the change. Variant 0 toggles a boolean flag and resets the
 * counter to -1 when the flag turns off. Variant 1 sets the flag and counts up. Variants 2 and 3
 * reset the counter and store a fresh AlignmentState in the second state. All other variants clear
 * the flag and count up.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.alignment.AlignmentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCounter implements Function0 {
    public final int variant;

    public MutableIntState counter;

    public MutableState flag;

    /**
     * Leaves both states null, so they must be assigned before invoke.
     */
    public ToggleCounter(int variant) {
        this.variant = variant;
    }

    public ToggleCounter(MutableIntState counter, MutableState flag, int variant) {
        this.variant = variant;
        this.counter = counter;
        this.flag = flag;
    }

    /**
     * Takes the states in the reverse order of the three-argument constructor and always yields
     * variant 4, which runs the default branch.
     */
    public ToggleCounter(MutableState flag, MutableIntState counter) {
        this.variant = 4;
        this.flag = flag;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                MutableState flag = this.flag;
                MutableIntState counter = this.counter;
                // The new value is the negation of what readFlag returns. Starting from true, the
                // flag becomes false and the counter is set to -1; starting from false, it becomes
                // true and the counter is unchanged.
                boolean value = GamePadScreensKt.readFlag(flag);
                flag.setValue(!value);
                if (!(Boolean) flag.getValue()) {
                    counter.setIntValue(-1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState flag = this.flag;
                MutableIntState counter = this.counter;
                flag.setValue(Boolean.TRUE);
                // Adds one with no bound check; at Integer.MAX_VALUE the int addition wraps to
                // Integer.MIN_VALUE.
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            }
            case 2: {
                MutableIntState counter = this.counter;
                MutableState flag = this.flag;
                counter.setIntValue(-1);
                // Replaces whatever the second state held with a new AlignmentState after setting
                // the counter to -1, so in these variants it holds an AlignmentState rather than a
                // Boolean.
                flag.setValue(new AlignmentState());
                break;
            }
            case 3: {
                MutableIntState counter = this.counter;
                MutableState flag = this.flag;
                counter.setIntValue(-1);
                flag.setValue(new AlignmentState());
                break;
            }
            default: {
                MutableState flag = this.flag;
                MutableIntState counter = this.counter;
                // Variant 4 and every number not listed above land here, clearing the flag before
                // counting up.
                flag.setValue(Boolean.FALSE);
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
