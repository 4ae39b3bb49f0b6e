/*
 * Zero-argument callback that passes its stored action to the controller's apply. Variant 0 passes
 * true as the second argument and every other variant passes false. Both fields must be set before
 * invoke.
 */
package app.seldeto;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectionActionHandler implements Function0 {
    public final int variant;

    public SeldeToController handler;
    public ArrowDirection action;

    public SelectionActionHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.handler.apply(this.action, true);
                break;
            default:
                this.handler.apply(this.action, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
