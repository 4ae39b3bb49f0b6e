/*
 * Restart callback for NowVideoBackdrop.NowVideoBackdropReport. It re-invokes that call with the
 * captured kind state and selected flag. Both switch branches make the same call, so mode has no
 * effect on the outcome.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recomposition callback for {@link NowVideoBackdrop#NowVideoBackdropReport}.
 */
public final class ComposeFlagWrapper implements Function2 {
    /**
     * Fixed at construction; 0 and every other value run identical code.
     */
    public final int mode;
    public StateHolder kind;
    public boolean selected;
    public int changed;

    public ComposeFlagWrapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        var kind = this.kind;
        var selected = this.selected;
        var changed = this.changed;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 turns on the force bit before updateChangedFlags, so the re-run
                // executes even with kind and selected unchanged. For example, a stored 4 becomes
                // 5 before that adjustment.
                NowVideoBackdrop.NowVideoBackdropReport(kind, selected, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NowVideoBackdrop.NowVideoBackdropReport(kind, selected, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
