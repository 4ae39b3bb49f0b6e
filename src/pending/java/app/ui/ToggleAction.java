/*
 * Writes one entry of the screen layout store with the opposite of the enabled flag captured at
 * construction; since that flag is final, repeated calls keep writing the same value rather than
 * alternating.
 */
package app.ui;

import app.launcher4.ScreenLayoutStore;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final boolean enabled;
    public final int index;
    public final ScreenLayoutStore store;

    public ToggleAction(ScreenLayoutStore screenLayoutStore, int i, boolean z) {
        this.store = screenLayoutStore;
        this.index = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        boolean toggled = !this.enabled;
        this.store.setEnabled(this.index, toggled);
        return Unit.INSTANCE;
    }
}
