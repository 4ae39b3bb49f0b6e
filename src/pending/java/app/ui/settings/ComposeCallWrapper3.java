/*
 * Re-call lambda for two stepper-row composables. Kind 0 calls drawColorChannelStepperRow and any
 * other kind calls CompanionInfo.valueStepperRow, each with the stored title, subtitle, size,
 * onClick and enabled plus the given composer. The stored flags, with the low bit set, go through
 * updateChangedFlags, and the changed argument is only unboxed.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper3 implements Function2 {
    public boolean enabled;
    public String title;
    public String subtitle;
    public float size;
    public Function1 onClick;
    public int flags;
    public final int kind;

    public ComposeCallWrapper3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                String title = this.title;
                boolean enabled = this.enabled;
                float size = this.size;
                String subtitle = this.subtitle;
                Function1 onClick = this.onClick;
                int flags = this.flags;
                ((Integer) changed).intValue();
                // Both targets take size first, then the flags and composer, then the strings and
                // onClick, with enabled last. This order follows their signatures, not the usual
                // trailing composer and flags.
                ColorStepperRowsKt.drawColorChannelStepperRow(size, RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, title, subtitle, onClick, enabled);
                break;
            }
            default: {
                boolean enabled = this.enabled;
                String title = this.title;
                String subtitle = this.subtitle;
                float size = this.size;
                Function1 onClick = this.onClick;
                int flags = this.flags;
                ((Integer) changed).intValue();
                CompanionInfo.valueStepperRow(size, RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, title, subtitle, onClick, enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
