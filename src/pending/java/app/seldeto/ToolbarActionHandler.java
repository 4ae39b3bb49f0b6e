/*
 * Zero-argument toolbar callback that maps its variant to a fixed ArrowDirection and calls the
 * controller's apply with false. Variants 0 to 3 select Undo, Shrink, Grow and Context.
 */
package app.seldeto;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToolbarActionHandler implements Function0 {
    public final int variant;

    public SeldeToController handler;

    public ToolbarActionHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.handler.apply(ArrowDirection.Undo, false);
                break;
            case 1:
                this.handler.apply(ArrowDirection.Shrink, false);
                break;
            case 2:
                this.handler.apply(ArrowDirection.Grow, false);
                break;
            case 3:
                this.handler.apply(ArrowDirection.Context, false);
                break;
            // Every other variant, including negative values, falls through to Menu.
            default:
                this.handler.apply(ArrowDirection.Menu, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
