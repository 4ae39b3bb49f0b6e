/*
 * Wraps a no-argument callback behind a boolean gate. Callers set condition and action on the
 * instance, and each invoke either runs action or skips it, depending on condition and variant,
 * then returns Unit.
 */
package ui.components.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalInvoke implements Function0 {
    public boolean condition;

    public Function0 action;

    public final int variant;

    public ConditionalInvoke(int variant) {
        this.variant = variant;
    }

    // Variant 1 runs the action when the condition holds, the others when it does not.
    @Override
    public final Object invoke() {
        // Both fields are read on every call, so writes made after construction take effect on the
        // next invoke. action is only dereferenced on the branch that runs it, so a null action
        // causes no error while that branch is not taken.
        switch (variant) {
            case 0:
            {
                boolean condition = this.condition;
                Function0 onDismiss = this.action;
                if (!condition) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                boolean condition = this.condition;
                Function0 action = this.action;
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                boolean condition = this.condition;
                Function0 block = this.action;
                if (!condition) {
                    block.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
