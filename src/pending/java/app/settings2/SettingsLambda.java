/*
 * Restart lambda for two composable steps: kind 0 calls NoAccessStep, and any other kind calls
 * NotFoundStep. Both calls pass the stored modifier, the two click callbacks and the saved changed
 * flags.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SettingsLambda implements Function2 {
    public Function0 onFirstClick;
    public Function0 onSecondClick;
    public int flags;
    public Modifier modifier;
    public final int kind;

    /**
     * The kind is fixed at construction; the other fields are set by the creator after
     * construction.
     */
    public SettingsLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                final Modifier modifier = this.modifier;
                final Function0 function0 = this.onFirstClick;
                final Function0 function02 = this.onSecondClick;
                final int flags = this.flags;
                ((Integer)obj2).intValue();
                // ORing 1 sets the force bit before updateChangedFlags, so the restarted step runs
                // its body instead of skipping.
                JarnEsdeImportStepsKt.NoAccessStep(modifier, function0, function02, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                final Modifier modifier2 = this.modifier;
                final Function0 function03 = this.onFirstClick;
                final Function0 function04 = this.onSecondClick;
                final int flags2 = this.flags;
                ((Integer)obj2).intValue();
                JarnEsdeImportStepsKt.NotFoundStep(modifier2, function03, function04, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
