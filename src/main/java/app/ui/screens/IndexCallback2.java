/*
 * When invoked, calls select on the widget view model with the stored index. Both kind branches
 * make the same call.
 */
package app.ui.screens;

import app.home.WidgetViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexCallback2 implements Function0 {
    public final int kind;
    public final WidgetViewModel handler;
    public final int index;

    /**
     * Argument order is view model, index, then kind; both are ints, so swapping them still
     * compiles but selects the wrong entry.
     */
    public IndexCallback2(WidgetViewModel widgetViewModel, int i, int i2) {
        this.kind = i2;
        this.handler = widgetViewModel;
        this.index = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.select(this.index);
                return Unit.INSTANCE;
            default:
                this.handler.select(this.index);
                return Unit.INSTANCE;
        }
    }
}
