/*
 * Serves as a restart callback for a set of composables that all take a flags int, a Composer, a
 * Modifier and a Function0, in that order. The variant chooses which composable is called, and
 * content, modifier and changedFlags supply its arguments; they are read on each invocation. Every
 * call ORs bit 0 into changedFlags and passes the result through
 * RecomposeScopeImplKt.updateChangedFlags before handing it over, while the flags int received by
 * invoke is unboxed and ignored. The fields must be set before the first invocation.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.settings2.JarnThemeImportRowsKt;
import app.ui.dialog.TabsDialogKt;
import app.audio.JarnAudioPanelKt;
import app.onboarding.SearchOnboardingOverlay;
import app.dranenor.DraneNorPanelKt;
import ui.quickdelete.AddFolderButtonKt;
import app.ui.settings2.BackButtonKt;
import app.faq.JarnUtilitiesPanelKt;
import canvas.ui.CanvasGridLayoutKt;
import canvas.ui.CanvasOnboardingOverlayKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaSwitch implements Function2 {

    /**
     * Fixed at construction; 0 through 20 have their own cases, and any other value, including 21
     * or a negative number, falls to the default branch.
     */
    public final int variant;

    /**
     * Passed last to every target composable.
     */
    public Function0 content;
    /**
     * Passed third, directly after the Composer.
     */
    public Modifier modifier;
    /**
     * Never changed by invoke; each call derives its own updated copy, so repeated invocations
     * start from the same value.
     */
    public int changedFlags;

    /**
     * Only variant is set here; content, modifier and changedFlags start as null, null and 0 until
     * assigned.
     */
    public ComposeLambdaSwitch(int i) {
        this.variant = i;
    }

    /**
     * a must be a Composer and changed a non-null Integer; anything else throws ClassCastException
     * or NullPointerException before the target runs.
     */
    @Override
    public final Object invoke(Object a, Object changed) {
        switch (this.variant) {
            case 0: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                // Worked example: changedFlags 6 becomes 7 after the OR, and 7 stays 7, so bit 0
                // is set on every call whatever was stored.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Variants 0 to 2 call three CalviVioPreviewKt functions that share this
                // signature; only the function name differs between them.
                CalviVioPreviewKt.TryJarnHeaderButton(updated, composer, modifier, content);

                // No branch returns early; each one breaks to the shared return after the switch.
                break;
            }
            case 1: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalviVioPreviewKt.TryJarnCopy(updated, composer, modifier, content);

                break;
            }
            case 2: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalviVioPreviewKt.TryCalviVioButton(updated, composer, modifier, content);

                break;
            }
            case 3: {

                Modifier modifier = this.modifier;
                Function0 content = this.content;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Modifier is read before content here, but the reads have no side effects, and
                // the argument order passed to PickFolderButton matches the other cases.
                LandatroComponentsKt.PickFolderButton(updated, composer, modifier, content);

                break;
            }
            case 4: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The JarnThemeImportRowsKt and TabsDialogKt targets in variants 4 and 5 use the
                // same four-argument order.
                JarnThemeImportRowsKt.JarnCopyScriptRow(updated, composer, modifier, content);

                break;
            }
            case 5: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // AddPageButton receives the same four arguments; a null modifier or content is
                // passed through without any check here.
                TabsDialogKt.AddPageButton(updated, composer, modifier, content);

                break;
            }
            case 6: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Variants 6 through 11 all target JarnAudioPanelKt, and variant 11 makes this
                // same JarnAudioPanel call.
                JarnAudioPanelKt.JarnAudioPanel(updated, composer, modifier, content);

                break;
            }
            case 7: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // AudioUnavailable, AudioVolumeHelp, AudioLandatroAbout and JarnAudioSettingsRow
                // in variants 7 to 10 receive the same modifier and content as the panel itself.
                JarnAudioPanelKt.AudioUnavailable(updated, composer, modifier, content);

                break;
            }
            case 8: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                JarnAudioPanelKt.AudioVolumeHelp(updated, composer, modifier, content);

                break;
            }
            case 9: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                JarnAudioPanelKt.AudioLandatroAbout(updated, composer, modifier, content);

                break;
            }
            case 10: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                JarnAudioPanelKt.JarnAudioSettingsRow(updated, composer, modifier, content);

                break;
            }
            case 11: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                JarnAudioPanelKt.JarnAudioPanel(updated, composer, modifier, content);

                break;
            }
            case 12: {

                Modifier modifier = this.modifier;
                Function0 content = this.content;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // SearchOnboardingOverlay.Content is called through that class rather than a
                // top-level Kt class, yet takes the same arguments in the same order.
                SearchOnboardingOverlay.Content(updated, composer, modifier, content);

                break;
            }
            case 13: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Variants 13 to 15 target DraneNorPanelKt, which also provides the ToolsLayer
                // that DualComposeLambda calls with a different signature.
                DraneNorPanelKt.DraneNorPanel(updated, composer, modifier, content);

                break;
            }
            case 14: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DraneNorPanelKt.BackShortcutsEntry(updated, composer, modifier, content);

                break;
            }
            case 15: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DraneNorPanelKt.ToolsUnavailable(updated, composer, modifier, content);

                break;
            }
            case 16: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Variant 16 passes the captured arguments to AddFolderButton unchanged; only the
                // flag word is rebuilt.
                AddFolderButtonKt.AddFolderButton(updated, composer, modifier, content);

                break;
            }
            case 17: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // BackButton gets content as its last argument like every other target, so
                // whatever Function0 is stored reaches it unchanged.
                BackButtonKt.BackButton(updated, composer, modifier, content);

                break;
            }
            case 18: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Variants 18 and 19 both target JarnUtilitiesPanelKt; a new target needs its own
                // numbered case here, since any unmatched number runs the default.
                JarnUtilitiesPanelKt.JarnUtilitiesPanel(updated, composer, modifier, content);

                break;
            }
            case 19: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // UtilitiesUnavailable takes the same modifier and content as JarnUtilitiesPanel
                // in variant 18.
                JarnUtilitiesPanelKt.UtilitiesUnavailable(updated, composer, modifier, content);

                break;
            }
            case 20: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Variant 20 and the default branch both target canvas.ui composables, so an
                // unmatched variant ends up drawing CanvasOnboardingSkipButton rather than
                // failing.
                CanvasGridLayoutKt.DeleteHandle(updated, composer, modifier, content);

                break;
            }
            default: {

                Function0 content = this.content;
                Modifier modifier = this.modifier;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                // Flags are rebuilt the same way here, so the fallback also gets bit 0 set like
                // every named case.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CanvasOnboardingOverlayKt.CanvasOnboardingSkipButton(updated, composer, modifier, content);

                break;
            }
        }
        // Every branch returns the same Unit.INSTANCE value, so the result carries nothing from the
        // composable that was called.
        return Unit.INSTANCE;
    }

}
