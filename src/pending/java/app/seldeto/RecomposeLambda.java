/*
 * Restart lambda for SeldeToScreen: the composer calls invoke with itself and a flags integer, and
 * it runs SeldeToScreen again with the stored controller. handler and changedFlags must be filled
 * in before the lambda is registered with a scope.
 */
package app.seldeto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Both variants rebuild SeldeToScreen with the same controller, so the branches behave
 * identically.
 */
public final class RecomposeLambda implements Function2 {
    public final int variant;

    public SeldeToController handler;
    /**
     * Flags from the original call. They are reused on restart instead of the integer passed to
     * invoke.
     */
    public int changedFlags;

    public RecomposeLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SeldeToController seldeToController = this.handler;
                int i = this.changedFlags;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing in 1 sets the force bit, so SeldeToScreen executes rather than skips;
                // updateChangedFlags then adjusts the parameter bits for a restart.
                SeldeToScreenKt.SeldeToScreen(seldeToController, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                SeldeToController seldeToController2 = this.handler;
                int i2 = this.changedFlags;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SeldeToScreenKt.SeldeToScreen(seldeToController2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
