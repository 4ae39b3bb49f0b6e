package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.BatterySaverPauseSettings;

import app.settings2.VideoPreviewSettings;

import app.audio.JarnStickMuteParts;

import app.ui.settings.RowActivationKt;


import app.ui.settings2.BackButtonShortcutSlotSelectorKt;





import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for rows that take a boolean and a callback. kind picks which composable is
 * called again with the same flag, block and changedFlags; any other kind falls to the last row
 * (kind 9's).
 */
public final class ComposableDispatch implements Function2 {

    /**
     * These are the flags of the original call; they are reused unchanged on every restart.
     */
    public int changedFlags;
    public final int kind;
    public Function1 block;
    public boolean flag;

    /**
     * Only kind is fixed here. flag, block and changedFlags are assigned after construction and
     * read on each invoke.
     */
    public ComposableDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A kind value must match this table. Renumbering a case changes which row restarts.
        switch (this.kind) {
            case 3: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                BatterySaverPauseSettings.PauseOnBatterySaverRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                VideoPreviewSettings.VideoPreviewsRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                JarnStickMuteParts.JarnStickMuteRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                RowActivationKt.StepOnHorizontal(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                BackButtonShortcutSlotSelectorKt.BackButtonShortcutSlotSelector(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
