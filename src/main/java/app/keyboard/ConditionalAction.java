/*
 * Runs a stored action only when a boolean gate allows it. Kinds 0 and 1 run the action when
 * condition is false, and every other kind runs it when condition is true. Each call returns Unit
 * whether or not the action ran.
 */
package app.keyboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public boolean condition;
    /**
     * Must be set before invoke whenever the gate lets the action run. If it is still null at that
     * point, invoke throws NullPointerException.
     */
    public Function0 action;

    public ConditionalAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The default branch covers kinds 5 and up and also negative kinds, so any value other
        // than 0 or 1 acts as "run when true".
        switch (this.kind) {
            case 0:
                if (!this.condition) {
                    this.action.invoke();
                }
                return unit;
            case 1:
                if (!this.condition) {
                    this.action.invoke();
                }
                return unit;
            case 2:
                if (this.condition) {
                    this.action.invoke();
                }
                return unit;
            case 3:
                if (this.condition) {
                    this.action.invoke();
                }
                return unit;
            case 4:
                if (this.condition) {
                    this.action.invoke();
                }
                return unit;
            default:
                if (this.condition) {
                    this.action.invoke();
                }
                return unit;
        }
    }
}
