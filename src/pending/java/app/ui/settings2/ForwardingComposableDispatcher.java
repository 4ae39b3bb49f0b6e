/*
 * Restart lambda shared by two value selectors with identical parameter lists. Kind 0 replays the
 * grid column selector, and any other kind replays the corner radius selector from
 * ArtChooserSheetKt. Both receive the stored value, the adjusted flags, the Composer, the callback
 * and enabled, in that order, which differs from the field order.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import canvas.ui.ArtChooserSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposableDispatcher implements Function2 {
    public boolean enabled;
    public int value;
    public Function1 onValueChange;
    public int changed;
    /**
     * Fixed at construction; switching on it picks the target composable, so one class serves both
     * selectors.
     */
    public final int kind;

    public ForwardingComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    boolean enabled = this.enabled;
                    Function1 onValueChange = this.onValueChange;
                    int value = this.value;
                    int changed = this.changed;
                    Composer composer = (Composer) obj;
                    // Bit 0 is ORed into the saved flags so the selector runs again instead of
                    // skipping.
                    GridColumnSelectorItemKt.GridColumnSelectorItem(value, RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer,
                            onValueChange, enabled);
                    break;
                }
            default:
                {
                    boolean enabled = this.enabled;
                    int value = this.value;
                    Function1 onValueChange = this.onValueChange;
                    int changed = this.changed;
                    Composer composer = (Composer) obj;
                    ArtChooserSheetKt.cornerRadiusSelector(value, RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer,
                            onValueChange, enabled);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
