/*
 * Restart callback for AppHelpers.collectionAppOptions. When Compose re-runs it, it passes the
 * captured shelfState and holder together with the stored flags, forced to execute. The branches
 * for kind 0, kind 1 and any other kind are identical, so kind never changes the outcome.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.options.ItemHolder;
import config.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recomposition callback for {@link AppHelpers#collectionAppOptions}.
 */
public final class ComposeCallback implements Function2 {
    /**
     * Set at construction. Every int value leads to the same call below.
     */
    public final int kind;
    public ShelfViewState shelfState;
    public ItemHolder holder;
    /**
     * Change flags from the call being restarted. They are reused unchanged on each re-run, apart
     * from the force bit added below.
     */
    public int flags;

    public ComposeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        var shelfState = this.shelfState;
        var holder = this.holder;
        var flags = this.flags;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 into flags sets the force bit before updateChangedFlags, so
                // collectionAppOptions does not skip just because shelfState and holder are
                // unchanged.
                AppHelpers.collectionAppOptions(shelfState, holder, composer, (RecomposeScopeImplKt.updateChangedFlags((flags | 1))));
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppHelpers.collectionAppOptions(shelfState, holder, composer, (RecomposeScopeImplKt.updateChangedFlags((flags | 1))));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppHelpers.collectionAppOptions(shelfState, holder, composer, (RecomposeScopeImplKt.updateChangedFlags((flags | 1))));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
