/*
 * Recomposition entry that picks one of several settings-group composables by caseIndex and calls
 * it with the captured SettingsStore, SettingsState and change mask. Case 0 goes through
 * invokeSettingsGroup to feedbackGroup. Every other index goes through the typed invoke, whose
 * switch maps 1 to twoScreensGroup, 2 and 3 to tilesGroup, 4 to nowPageGroup, 5 to browsingGroup,
 * 6 to PlayingScreenGroup and anything else to SpotlightSettingsGroup.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SwitchableComposeLambda implements Function2 {
    public final int caseIndex;
    /**
     * The SettingsState argument, passed second to every target after content.
     */
    public SettingsState modifier;
    public SettingsStore content;
    /**
     * Mask captured at the original call. Each target receives updateChangedFlags(changedFlags |
     * 1), so a stored 0 still forwards with bit 0 set.
     */
    public int changedFlags;

    public SwitchableComposeLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any index other than 0 reaches the typed invoke through these branches or through
        // default. A new target therefore only needs a branch in the inner switch.
        switch (this.caseIndex) {
            case 0:
                invokeSettingsGroup((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invokeSettingsGroup(Composer composer, int changed) {
        JarnDisplaySection.feedbackGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }

    /**
     * Must not be reached with caseIndex 0: there is no case 0 here, so it would fall to
     * SpotlightSettingsGroup instead of feedbackGroup.
     */
    public final void invoke(Composer composer, int changed) {
        int flags = this.changedFlags;
        switch (this.caseIndex) {
            case 1:
                JarnDisplaySection.twoScreensGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 2:
                JarnDisplaySection.tilesGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 3:
                JarnDisplaySection.tilesGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 4:
                JarnDisplaySection.nowPageGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 5:
                JarnDisplaySection.browsingGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 6:
                PlayingSettingsGroup.PlayingScreenGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            default:
                SpotlightSettingsScreens.SpotlightSettingsGroup(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
        }
    }
}
