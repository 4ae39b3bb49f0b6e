/*
 * Holds a callback, a value and a mode fixed at construction. On invoke it either hands the value
 * to the callback unchanged, or hands it a value stepped by a fixed amount when the value is
 * inside a bound. Modes 0–15 and 20–26 report the value as is; 16 and 18 step down by 10, 17 and
 * 19 step up by 10, 27 and 28 step down by 1, and every other mode steps up by 1. When a stepped
 * mode's bound is not met, the callback is not called at all. invoke never writes value, so two
 * invokes without a new value report the same number.
 */
package app.keyboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Reports a value to the callback; some modes step it within fixed bounds first. */
public final class CounterAction implements Function0 {
    /**
     * Receives the Integer result; every reporting branch dereferences it without a null check, so
     * it has to be assigned before invoke runs.
     */
    public Function1 callback;
    /**
     * Input number; read on each invoke and never changed by it.
     */
    public int value;
    /**
     * Chooses the switch branch below; values outside 0–28, negatives included, fall to the
     * default step-up branch.
     */
    public final int mode;

    /**
     * Sets only the mode; callback and value stay null and 0 until assigned.
     */
    public CounterAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 5:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 6:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 7:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 8:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 9:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 10:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 11:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 12:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 13:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 14:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 15:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 16:
                // Steps down by 10 only while the value is above 40: 50 reports 40, while 40 or
                // less reports nothing.
                int i = this.value;
                Function1 lVar = this.callback;
                if (i > 40) {
                    lVar.invoke(Integer.valueOf(i - 10));
                    break;
                }
                break;
            // Steps up by 10 only while the value is below 600: 590 reports 600, 595 reports 605,
            // and 600 or more reports nothing.
            case 17:
                int i2 = this.value;
                Function1 lVar2 = this.callback;
                if (i2 < 600) {
                    lVar2.invoke(Integer.valueOf(i2 + 10));
                    break;
                }
                break;
            // Same lower bound and step as mode 16.
            case 18:
                int i3 = this.value;
                Function1 lVar3 = this.callback;
                if (i3 > 40) {
                    lVar3.invoke(Integer.valueOf(i3 - 10));
                    break;
                }
                break;
            // Same upper bound and step as mode 17.
            case 19:
                int i4 = this.value;
                Function1 lVar4 = this.callback;
                if (i4 < 600) {
                    lVar4.invoke(Integer.valueOf(i4 + 10));
                    break;
                }
                break;
            case 20:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 21:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 22:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 23:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 24:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 25:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 26:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            case 27:
                // Steps down by 1 while the value is above 1: 2 reports 1, and 1 or less reports
                // nothing, so the reported number never drops below 1.
                int i5 = this.value;
                Function1 lVar5 = this.callback;
                if (i5 > 1) {
                    lVar5.invoke(Integer.valueOf(i5 - 1));
                    break;
                }
                break;
            // Same bound and step as mode 27.
            case 28:
                int i6 = this.value;
                Function1 lVar6 = this.callback;
                if (i6 > 1) {
                    lVar6.invoke(Integer.valueOf(i6 - 1));
                    break;
                }
                break;
            default:
                // Reached by any mode not listed above; steps up by 1 while the value is below 12:
                // 11 reports 12, and 12 or more reports nothing.
                int i7 = this.value;
                Function1 lVar7 = this.callback;
                if (i7 < 12) {
                    lVar7.invoke(Integer.valueOf(i7 + 1));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
