/*
 * Holds an int and a one-argument callback and, when invoked with no arguments, hands an integer
 * to that callback according to the variant fixed at construction. Variants 5 and 7 step the value
 * down by 10, 6 and 8 step it up by 10, and 12 steps it down by 1. Each stepping variant calls the
 * callback only when the current value passes its bound check, and otherwise does nothing. Every
 * other variant forwards the value unchanged. The caller must assign callback and value before
 * invoke runs, and every path returns Kotlin's Unit.
 */
package app.talvivo.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the current value, or a stepped value within bounds, to the callback depending on variant.
public final class StepActionLambda implements Function0 {
    /**
     * Receives the resulting Integer; any path that calls it throws NullPointerException if it is
     * still null, while a stepping variant whose bound check fails never touches it.
     */
    public Function1 callback;
    /**
     * Read afresh on each invoke, so changing it between calls changes what the next call passes;
     * invoke never writes the stepped result back, so repeated calls without updating it pass the
     * same number each time.
     */
    public int value;
    /**
     * Selects the branch in invoke; any number without its own case, including negatives, takes
     * the default branch and forwards value unchanged.
     */
    public final int variant;

    public StepActionLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 5: {
                int current = this.value;
                Function1 callback = this.callback;
                // The bound is tested on the value before stepping, so the result can fall below
                // 40: a value of 45 passes 35, while 40 or less calls nothing.
                if (current > 40) {
                    callback.invoke(Integer.valueOf(current - 10));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int current = this.value;
                Function1 callback = this.callback;
                // Likewise tested before adding, so 595 passes 605, while 600 or more calls
                // nothing.
                if (current < 600) {
                    callback.invoke(Integer.valueOf(current + 10));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                int current = this.value;
                Function1 callback = this.callback;
                // Same bound and step as variant 5, so the two behave identically.
                if (current > 40) {
                    callback.invoke(Integer.valueOf(current - 10));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                int current = this.value;
                Function1 callback = this.callback;
                if (current < 600) {
                    callback.invoke(Integer.valueOf(current + 10));
                }
                return Unit.INSTANCE;
            }
            case 9:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 12: {
                int current = this.value;
                Function1 callback = this.callback;
                // Steps by 1 only while the value exceeds 1: 2 passes 1, and 1 or less, including
                // 0 and negatives, calls nothing; there is no upper bound.
                if (current > 1) {
                    callback.invoke(Integer.valueOf(current - 1));
                }
                return Unit.INSTANCE;
            }
            case 13:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
