/*
 * Calls one of nine labelled control composables again, picking the target by kind. Each branch
 * reads the captured label, onClick, flag, modifier and original changed flags. It then calls its
 * target with the given composer and those flags OR 1, so the target runs its body instead of
 * skipping. The creator fills the fields after construction and hands the instance over as a
 * Function2 of composer and flags; kind cannot change after the constructor.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.playback.PlaybackButton;
import ui.components.dialog.ConfirmationDialogKt;
import app.ui.search.RomDetailDialogsKt;
import app.ui.search.SetupWizardContents;
import app.ui.settings2.ThorSettingComponents;
import canvas.rss.music.CanvasRssMusicTileContentKt;
import canvas.ui.CanvasEditDialogKt;

public final class ComposableDispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Text passed unchanged to every target.
     */
    public String label;
    /**
     * Selects the branch in invoke. Values 0 to 8 map to named targets, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Boolean passed to every target; what it means is up to the target.
     */
    public boolean flag;
    /**
     * Click callback handed to the target; this class never calls it itself.
     */
    public kotlin.jvm.functions.Function0 onClick;
    public Modifier modifier;
    /**
     * Flags of the original call; bit 0 is set again on each invoke.
     */
    public int changedFlags;

    public ComposableDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Most branches call their target as (flags, composer, modifier, label, onClick, flag).
        // Cases 5 and 6 instead follow their target's own order, with label first and flags near
        // the end.
        switch (kind) {
            case 0: {
                String label = this.label;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                boolean flag2 = this.flag;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                // updateChangedFlags receives changedFlags | 1. For example, stored flags 6 become
                // 7, which forces the chip to run its body.
                ChipComponents.SelectableChip(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            case 1: {
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                ChipComponents.ToggleChip(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            case 2: {
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                // Same shape as cases 0 and 1, with KonfettiEditorScreenKt.modeChip as the target.
                KonfettiEditorScreenKt.modeChip(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            case 3: {
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                RomDetailDialogsKt.mediaTypeScopeChip(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            case 4: {
                String label = this.label;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                boolean flag2 = this.flag;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                // setupButton takes the same argument order as the chip branches, even though the
                // fields are read in a different order here.
                SetupWizardContents.setupButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            case 5:{
                String label = this.label;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                boolean flag2 = this.flag;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                // ConfirmationButton takes label, onClick, modifier and flag first, then composer
                // and flags last, unlike cases 0 to 4.
                ConfirmationDialogKt.ConfirmationButton(label, onClick, modifier, flag2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6: {
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                // Here flag comes before onClick, and a constant 0 follows the flags as an extra
                // trailing argument that no field supplies.
                ThorSettingComponents.ThorSettingToggleButton(label, flag2, onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                break;
            }
            case 7: {
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                CanvasEditDialogKt.OrientationChip(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            case 8: {
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                // PlaybackButton.Content uses the same order as the chip branches.
                PlaybackButton.Content(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
            // Kinds 9 and above, and any negative kind, all reach ArtworkBox.
            default:{
                String label = this.label;
                boolean flag2 = this.flag;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                int changedFlags = this.changedFlags;
                int intValue = ((Integer) flags).intValue();
                CanvasRssMusicTileContentKt.ArtworkBox(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Composer) composer, modifier, label, onClick, flag2);
                break;
            }
        }
        // Every branch ends here, and Unit is the Object result Function2 requires.
        return kotlin.Unit.INSTANCE;
    }
}
