/*
 * A restart callback for sixteen different composables that all take a boolean, a one-argument
 * callback, a Composer and change flags. kind picks the target once per instance. invoke reads the
 * stored flag, block and changedFlags and calls that composable again with the Composer it
 * receives. This is the Function2-of-Composer-and-flags shape Compose uses to re-run a single
 * composable.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.BatterySaverPauseSettings;

import app.settings2.VideoPreviewSettings;

import app.ui.dialog.BadgeComposables;

import app.audio.JarnStickMuteParts;

import app.ui.settings.RowActivationKt;

import ui.components.settings.AppDrawerFabSettingsItemKt;

import app.ui.settings2.BackButtonShortcutSlotSelectorKt;

import app.ui.settings2.ThorSettingsItemKt;

import app.library5.StacksBoxColorRowsKt;

import app.ui.compose.SwitchSettingRowKt;

import canvas.ui.CanvasEditDialogKt;

import canvas.ui.CanvasLastPlayedOptionsSheetKt;

import canvas.ui.CanvasMenuDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {

    /**
     * Change bits of the original call. They are forwarded on every restart with bit 0 added.
     */
    public int changedFlags;
    /**
     * Values 0 to 14 each select one target. Any other value, including negatives, reaches
     * BoxTextColorRows.
     */
    public final int kind;
    /**
     * Passed unchanged as the second argument of the chosen composable. It stays null unless the
     * creator assigns it.
     */
    public Function1 block;
    public boolean flag;

    /**
     * Only kind is set here. flag, block and changedFlags must be filled in by the creator before
     * the first invoke, or false, null and 0 are forwarded.
     */
    public ComposableDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The casts above throw ClassCastException unless composerArg is a Composer and
                // changedArg a Number. Bit 0 forces the target to recompose rather than skip. For
                // example, a stored 0x30 becomes 0x31 before updateChangedFlags adjusts it.
                KonfettiEditorScreenKt.enableToggleRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same class as kind 0 but a different function, so kinds 0 and 1 must not be
                // swapped at creation.
                KonfettiEditorScreenKt.modeToggle(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Every case forwards the flags from changedFlags, not from changedArg, so a
                // restart repeats the original call's bits.
                SwitchSettingRowKt.SwitchSettingRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The argument order is the same in every case: flag, block, composer, flags. A
                // new kind needs a target with exactly this signature.
                BatterySaverPauseSettings.PauseOnBatterySaverRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Like every case, this one reads the fields at invoke time, so changes made to
                // them after construction are picked up.
                VideoPreviewSettings.VideoPreviewsRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 5: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                BadgeComposables.BadgeToggleRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kinds 5 to 10 each call a composable from a different package. Only the kind
                // value ties an instance to its target.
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
            case 8: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // block is forwarded without a null check, so the target receives null if the
                // field was never set.
                AppDrawerFabSettingsItemKt.AppDrawerFabSettingsItem(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 9: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                BackButtonShortcutSlotSelectorKt.BackButtonShortcutSlotSelector(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 10: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                ThorSettingsItemKt.ThorSettingsItem(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 11: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kinds 11 and 12 share CanvasEditDialogKt and call different functions in it.
                CanvasEditDialogKt.EditModeToggle(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 12: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Uses the same stored flag as every other kind. Only the target changes between
                // kinds 11 and 12.
                CanvasEditDialogKt.MenuButtonVisibilityToggle(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 13: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                CanvasLastPlayedOptionsSheetKt.RandomToggleRow(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 14: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The last numbered kind. Any value above 14 falls to the default below.
                CanvasMenuDialogKt.EditModeSwitch(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                boolean z = this.flag;
                Function1 block = this.block;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The fallback for every unmatched kind, so an unknown kind still renders
                // BoxTextColorRows instead of failing.
                StacksBoxColorRowsKt.BoxTextColorRows(z, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
