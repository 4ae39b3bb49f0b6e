/*
 * Re-call lambda for two settings composables, shaped as the (Composer, changed) function Compose
 * uses to restart a composable. Kind 0 calls colorRows and any other kind calls backgroundRows,
 * each with the stored state, index and callback. The changed argument is only unboxed and
 * ignored. The stored flags are passed instead, with the low bit set, through updateChangedFlags.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.SystemCustomization;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    public SystemCustomization state;
    public int index;
    public Function1 callback;
    /**
     * Changed-flag bits from the original call; the re-call reuses these rather than the changed
     * argument.
     */
    public int flags;
    public final int kind;

    public ComposeCallWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                SystemCustomization customization = this.state;
                int index = this.index;
                Function1 callback = this.callback;
                int flags = this.flags;
                ((Integer) changed).intValue();
                SystemCustomizationScreenKt.colorRows(customization, index, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                SystemCustomization customization = this.state;
                int index = this.index;
                Function1 callback = this.callback;
                int flags = this.flags;
                ((Integer) changed).intValue();
                SystemCustomizationScreenKt.backgroundRows(customization, index, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
