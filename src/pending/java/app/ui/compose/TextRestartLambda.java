/*
 * Replays ChooserOption with the stored label, three flags and two actions, along with the
 * Composer from p1 and the stored mask with bit 0 set; p2 is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextRestartLambda implements Function2 {
    public String label;
    public boolean selected;
    public boolean enabled;
    public boolean focused;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String label = this.label;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        boolean focused = this.focused;
        Function0 primaryAction = this.primaryAction;
        Function0 secondaryAction = this.secondaryAction;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ((Integer) p2).intValue();
        // The three adjacent booleans go in the order selected, enabled, focused. Swapping the
        // fields would compile and run without any cast error.
        ArtChooserWidgets.ChooserOption(label, selected, enabled, focused, primaryAction, secondaryAction, (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
