/*
 * Wraps one call to open on a HapticSelectionState as a no-argument Kotlin function, and the
 * variant fixed at construction picks the argument. invoke reads only the two fields and always
 * returns Unit.INSTANCE.
 */
package app.ui;

import app.prefs.Defaults;
import app.scroll.HapticSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls open on target. Variants 0 to 9 pass null; variant 10 and any other value pass
 * Defaults.INSTANCE.
 */
public final class ActionRunner3 implements Function0 {
    public final int variant;

    /**
     * Not final, and only the first constructor sets it. An instance built from a bare variant
     * number throws NullPointerException in invoke unless this field is assigned first.
     */
    public HapticSelectionState target;

    /**
     * Fixes the variant at 6, which falls in the null-argument range, so invoke calls
     * target.open(null).
     */
    public ActionRunner3(HapticSelectionState target) {
        this.variant = 6;
        this.target = target;
    }

    public ActionRunner3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                target.open(null);
                break;
            }
            case 1: {
                target.open(null);
                break;
            }
            case 2: {
                target.open(null);
                break;
            }
            case 3: {
                target.open(null);
                break;
            }
            case 4: {
                target.open(null);
                break;
            }
            case 5: {
                target.open(null);
                break;
            }
            case 6: {
                target.open(null);
                break;
            }
            case 7: {
                target.open(null);
                break;
            }
            case 8: {
                target.open(null);
                break;
            }
            case 9: {
                target.open(null);
                break;
            }
            case 10: {
                target.open(Defaults.INSTANCE);
                break;
            }
            default: {
                target.open(Defaults.INSTANCE);
                break;
            }
        }
        // Every branch breaks out of the switch to this single return, so the result is Unit
        // whichever argument open received.
        return Unit.INSTANCE;
    }
}
