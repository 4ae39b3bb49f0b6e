/*
 * Reruns one of two screens with the captured action, onChange and flags: kind 0 calls
 * RomDetailDialog and every other kind calls CustomThemeScreen. The incoming changed value is read
 * and ignored, and the lowest bit is set on the stored flags before updateChangedFlags.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.CustomThemeComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda; kind selects which composable is invoked again.
public final class SwitchableComposableLambda implements Function2 {
    public final int kind;
    public SwitchableComposableLambda(int k) { this.kind = k; }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                final Function0 action = this.action;
                final Function1 onChange = this.onChange;
                final int flags = this.flags;

                ((java.lang.Number) changedArg).intValue();
                RomDetailDialogKt.RomDetailDialog(action, onChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, negative values included, takes the CustomThemeScreen path.
            default: {
                final Function0 action = this.action;
                final Function1 onChange = this.onChange;
                final int flags = this.flags;

                ((java.lang.Number) changedArg).intValue();
                CustomThemeComponents.CustomThemeScreen(action, onChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public Function0 action;
    public Function1 onChange;
    public int flags;
}
