/*
 * Function2 that a Compose host calls with a Composer and a changed-flags number to invoke one of
 * ten composables, picked by variant. Every target takes the same arguments: enabled, then
 * content, then the Composer and a flag word, so one set of fields serves them all. The fields are
 * filled in after construction and read again on every invoke call.
 */
package app.landatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.LibraryStageKt;
import app.settings2.CopyScriptPanelKt;
import app.settings2.GameFolderUi;
import app.ui.settings.RowActivationKt;
import app.ui.settings.SystemCustomizationScreenKt;

import canvas.ui.ArtChooserSheetKt;
import canvas.ui.LastPlayedTileKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Values 0 to 8 select specific composables; any other value, such as 9, reaches LibraryStage.
     */
    public final int variant;
    public Function0 content;
    public boolean enabled;
    /**
     * Base flag word; invoke ORs in the lowest bit before passing it through updateChangedFlags.
     */
    public int changedFlags = 0;

    public ComposableInvoker(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 content = this.content;
        boolean enabled = this.enabled;
        // Fields are read into locals once per call, so a change to them takes effect on the next
        // invoke.
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0:
                // composerArg must be a Composer and changedArg a Number, or the casts throw
                // before the composable runs.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Example: changedFlags 0 becomes 1, and changedFlags 6 becomes 7, before
                // updateChangedFlags receives it.
                AddJingleScreenKt.SubmitButton(enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AddJingleScreenKt.PickAudioButton(enabled, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GameFolderUi.GameFolderToggle(enabled, content, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CopyScriptPanelKt.copyScriptPanel(enabled, content, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RowActivationKt.ActivateOnConfirm(enabled, content, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Variants 5 and 6 both target SystemCustomizationScreenKt but call different
                // composables in it.
                SystemCustomizationScreenKt.SystemCustomizationToggle(enabled, content, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SystemCustomizationScreenKt.SystemCustomizationPrompt(enabled, content, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ArtChooserSheetKt.ArtChooserSheet(enabled, content, composer8, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LastPlayedTileKt.LastPlayedTile(enabled, content, composer9, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            // The default branch is also taken for negative variants.
            default:
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryStageKt.LibraryStage(enabled, content, composer10, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
