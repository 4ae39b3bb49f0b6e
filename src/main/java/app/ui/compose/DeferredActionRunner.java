/*
 * Zero-argument Kotlin callback that shows the stored AppInfo through one HandleState and then
 * dismisses a second HandleState, returning Unit; the kind field does not change which calls run.
 */
package app.ui.compose;

import app.display.HandleState;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final int kind;
    public HandleState primary;
    public AppInfo argument;
    public HandleState secondary;

    /**
     * Chains to the one-argument constructor to set the final kind, then stores the three
     * references that invoke dereferences.
     */
    public DeferredActionRunner(HandleState primary, AppInfo argument, HandleState secondary, int action) {
        this(action);
        this.primary = primary;
        this.argument = argument;
        this.secondary = secondary;
    }

    public DeferredActionRunner(int action) {
        this.kind = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // show precedes dismiss on every branch; if show throws, secondary is never dismissed.
            case 0: this.primary.show(this.argument); this.secondary.dismiss(); return Unit.INSTANCE;
            case 1: this.primary.show(this.argument); this.secondary.dismiss(); return Unit.INSTANCE;
            case 2: this.primary.show(this.argument); this.secondary.dismiss(); return Unit.INSTANCE;
            case 3: this.primary.show(this.argument); this.secondary.dismiss(); return Unit.INSTANCE;
            case 4: this.primary.show(this.argument); this.secondary.dismiss(); return Unit.INSTANCE;
            default: this.primary.show(this.argument); this.secondary.dismiss(); return Unit.INSTANCE;
        }
    }
}
