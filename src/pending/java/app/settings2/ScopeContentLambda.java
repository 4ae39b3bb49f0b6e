/*
 * Re-invokes one of four settings composables with a stored SettingsStore and stored changed
 * flags, the choice made by kind. Kinds 0, 1 and 2 each pick a specific row. Every other kind
 * falls to the battery-saver pause setting. It takes a composer and an unused second argument and
 * always returns Unit.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings3.SettingsStore;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScopeContentLambda implements Function2 {
    public SettingsStore model;
    public int changedFlags;
    public final int kind;

    public ScopeContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                SettingsStore viewModel = this.model;
                int flags = this.changedFlags;
                // Setting the low bit with flags | 1 before updateChangedFlags marks this call as
                // forced, so the called composable does not skip it.
                ContinuePlayingSettings.jarnContinuePlayingSetting(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                SettingsStore viewModel = this.model;
                int flags = this.changedFlags;
                JarnDisplaySection.reducedMotionRow(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                SettingsStore viewModel = this.model;
                int flags = this.changedFlags;
                LayoutCompanionRow.LayoutCompanionSetting(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                SettingsStore viewModel = this.model;
                int flags = this.changedFlags;
                BatterySaverPauseSettings.PauseOnBatterySaverSetting(viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
