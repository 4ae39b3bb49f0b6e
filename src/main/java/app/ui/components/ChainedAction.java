/*
 * Wraps a no-argument action as a Function0; invoke runs that action once and then returns Unit.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChainedAction implements Function0 {
    /**
     * Set after construction. It must be non-null by the time invoke runs, or the call throws
     * NullPointerException.
     */
    public Function0 action;
    /**
     * Fixed at construction. It only picks a switch branch.
     */
    public final int kind;

    public ChainedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;

        // Every kind simply forwards to the wrapped action
        switch (kind) {
            case 0: {
                action.invoke();
                break;
            }
            case 1: {
                action.invoke();
                break;
            }
            case 2: {
                action.invoke();
                break;
            }
            case 3: {
                action.invoke();
                break;
            }
            default: {
                action.invoke();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
