/*
 * Holds a counter's current value, its bound and a change callback in public fields, which must be
 * filled in before invoke runs. Each call reports at most one new number through the callback and
 * returns Unit.
 */
package app.ui.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Steps the value by one towards the limit: kind 0 increments, any other kind decrements.
public final class CounterStepAction implements Function0 {
    public int value;
    public int limit;
    public Function1 onValueChange;
    public final int kind;

    public CounterStepAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    int current = value;
                    int limit = this.limit;
                    Function1 onValueChange = this.onValueChange;
                    // The bound stops further steps: value 4 with limit 5 reports 5, and value 5
                    // reports nothing. The value field itself is never written. A null callback
                    // fails only when a step actually happens.
                    if (current < limit) {
                        current++;
                        onValueChange.invoke(current);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int current = value;
                    int limit = this.limit;
                    Function1 onValueChange = this.onValueChange;
                    // Here limit acts as a floor: value 1 with limit 0 reports 0.
                    if (current > limit) {
                        current--;
                        onValueChange.invoke(current);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
