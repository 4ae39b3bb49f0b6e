/*
 * Runs a wrapped Function0 when invoked, and kind decides what comes back. Kinds 0 to 8 return
 * Unit. Kind 9 returns the intrinsicWidth of the CardFileSlot the action produces. Kinds 10 and 11
 * return the action's Number result as an Integer. Any other kind checks the shared TransientFlags
 * object first. The action field must be set before invoke.
 */
package canvas.ui;

import app.library5.CardFileSlot;
import app.library5.TransientFlags;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public Function0 action;

    public DelegatingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                this.action.invoke();
                return unit;
            }
            case 1: {
                this.action.invoke();
                return unit;
            }
            case 2: {
                this.action.invoke();
                return unit;
            }
            case 3: {
                this.action.invoke();
                return unit;
            }
            case 4: {
                this.action.invoke();
                return unit;
            }
            case 5: {
                this.action.invoke();
                return unit;
            }
            case 6: {
                this.action.invoke();
                return unit;
            }
            case 7: {
                this.action.invoke();
                return unit;
            }
            case 8: {
                this.action.invoke();
                return unit;
            }
            case 9: {
                // The cast fails with ClassCastException if the action yields anything other than
                // a CardFileSlot.
                return Integer.valueOf(((CardFileSlot) this.action.invoke()).intrinsicWidth);
            }
            case 10: {
                // intValue truncates a non-integer result, so an action returning 2.9 yields 2. A
                // non-Number result throws ClassCastException.
                return Integer.valueOf(((Number) this.action.invoke()).intValue());
            }
            case 11: {
                return Integer.valueOf(((Number) this.action.invoke()).intValue());
            }
            default: {
                TransientFlags transientFlags = TransientFlags.INSTANCE;
                // While the flag is set, clearing it takes the place of running the action.
                if (!transientFlags.isVisible()) {
                    this.action.invoke();
                } else {
                    transientFlags.getVisible().setValue(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}
