/*
 * A no-argument callback that passes the stored argument to the stored one-argument action and
 * returns Unit. Every variant value, listed or not, takes the same path.
 */
package app.ui.compose;

import app.jalvotec.PinnedRomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgAction
implements Function0 {
    public Function1 action;
    public PinnedRomInfo argument;
    /**
     * Selects a switch branch, but all branches run the same call.
     */
    public final int variant;

    public InvokeWithArgAction(Function1 function1, PinnedRomInfo pinnedRomInfo) {
        this.variant = 0;
        this.action = function1;
        this.argument = pinnedRomInfo;
    }

    /**
     * This constructor leaves action and argument null. They must be assigned before invoke, or
     * the call to action throws NullPointerException.
     */
    public InvokeWithArgAction(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
