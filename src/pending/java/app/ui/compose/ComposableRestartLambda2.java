package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.JarnMatchCommandPanelFontsRowKt;




import app.ui.settings.RowActivationKt;



import app.shell.CornerToastKt;



import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.library5.NowRevealKt;

/**
 * Restart callback for composables that take one Boolean. When Compose recomposes the scope,
 * invoke calls the composable selected by kind again, using the stored flag and change bits.
 */
public final class ComposableRestartLambda2 implements Function2 {
    /**
     * The Boolean passed to the target on every restart.
     */
    public boolean flag;
    /**
     * Change bits from the first call, reused on each restart.
     */
    public int changedBits;
    // Selects which composable is restarted by invoke
    public final int kind;

    public ComposableRestartLambda2(int kind) {
        this.kind = kind;
    }

    /**
     * The change argument is unboxed but its value is discarded; only the stored changedBits reach
     * the target. Every kind returns the same result object.
     */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // The cases differ only in their target. Kinds 6 and 7, and kind 19 and the last branch
        // (kind 20) each call the same composable, so renumbering must keep those groups together.
        switch (this.kind) {
            case 1: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                JarnMatchCommandPanelFontsRowKt.LiveFontPreview(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 6: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // Same target as kind 7.
                CornerToastKt.CornerToastHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 7: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                CornerToastKt.CornerToastHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 12: {
                boolean hasIds = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                RowActivationKt.RegisterForHorizontalSteps(hasIds, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 19: {
                boolean reducedMotion = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // Same target as kind 20; the flag passes through unchanged whatever its local
                // name.
                NowRevealKt.NowRevealWhen(reducedMotion, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            default: {
                boolean visible = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                NowRevealKt.NowRevealWhen(visible, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
