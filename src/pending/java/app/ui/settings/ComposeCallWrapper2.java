/*
 * Re-call lambda for two card composables that take the same four strings and an enabled flag.
 * Kind 0 calls storageRowCard and any other kind calls backgroundPickerCard. invoke reads the
 * stored arguments, only unboxes the changed value, and passes the stored flags with the low bit
 * set through updateChangedFlags, together with the given composer.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper2 implements Function2 {
    public String title;
    public String subtitle;
    public String hint;
    public String label;
    public boolean enabled;
    public int flags;
    /**
     * Fixed at construction, so one instance always re-calls the same card; only 0 is distinct.
     */
    public final int kind;

    public ComposeCallWrapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                String title = this.title;
                String subtitle = this.subtitle;
                String hint = this.hint;
                String label = this.label;
                boolean enabled = this.enabled;
                int flags = this.flags;
                ((Integer) changed).intValue();
                // Arguments follow the order title, subtitle, hint, label, enabled. Swapping two
                // strings here would silently feed the wrong parameter.
                SystemCustomizationScreenKt.storageRowCard(title, subtitle, hint, label, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                String title = this.title;
                String subtitle = this.subtitle;
                String hint = this.hint;
                String label = this.label;
                boolean enabled = this.enabled;
                int flags = this.flags;
                ((Integer) changed).intValue();
                SystemCustomizationScreenKt.backgroundPickerCard(title, subtitle, hint, label, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
