/*
 * Packs many small composable callbacks into one Function2 class. Compose invokes it with a
 * Composer and an Integer of change bits, and index chooses which body runs. Most indices call one
 * parameterless composable, passing flags with bit 0 set through updateChangedFlags. Indices 15 to
 * 18 instead draw a 20 dp minus or plus icon for width or height. Its tint comes from the theme or
 * is gray, depending on how flags compares with 40 or 600, and the work is skipped when Compose
 * reports nothing changed. Every path returns Unit.INSTANCE.
 */
package settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import bridge.AppHelpersKt;

import app.options.AppCollectionsSheetKt;
import app.options.AppsDrawerKt;

import app.route.StageScreenKt;

import app.spotlight.DeckFocusBoardKt;
import app.spotlight.SpotlightHero;

import app.ui.dialog.AppBottomSheetKt;
import app.ui.dialog.BackButtonShortcutPickerSheetKt;

import app.ui.search.SetupWizardContents;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.IconKt;

import esde.ui.components.DeleteEmptyFoldersDialogsKt;

import kotlin.jvm.functions.Function2;

import app.launcher.ComposeUtils;

import ui.frontend.PriteNexExperimentalDialogKt;

import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.RemoveKt;


/**
 * Implements the raw Function2, so both arguments arrive as Object and each case casts them
 * itself. A caller passing anything but a Composer and an Integer gets a ClassCastException at the
 * first cast.
 */
public final class ComposableSettingsLambda implements Function2 {

    /**
     * Selects the branch taken in invoke. It is fixed at construction, so one instance always
     * renders the same content however often it is invoked.
     */
    public final int index;
    /**
     * Mutable and read on every invoke. Most branches treat it as change bits forwarded to the
     * callee. Cases 15 to 18 read it as a size compared with 40 and 600.
     */
    public int flags;

    /**
     * flags starts at 0 until the caller sets it. With 0, cases 15 and 17 draw gray icons, because
     * 0 is not above 40, while cases 16 and 18 are themed, because 0 is below 600.
     */
    public ComposableSettingsLambda(int index) { this.index = index; }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Cases 0 and 1, 2 and 3, and 23 and 24 call the same function, so each of those index
        // pairs renders identical content.
        switch (this.index) {
            case 0: {
                // The cast here and the discarded intValue below run before anything is drawn, so
                // a null or non-Integer second argument throws first.
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // OR-ing in 1 sets bit 0 before updateChangedFlags adjusts the bits for the
                // callee. For example, flags 0 becomes 1 and flags 6 becomes 7; the other bits
                // pass unchanged.
                DeckBackground.Backdrop(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                DeckBackground.Backdrop(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Cases 2 and 3 forward flags the same way to Scrim instead of Backdrop.
                DeckBackground.Scrim(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                DeckBackground.Scrim(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Cases 4 through 11 each delegate to a different SetupWizardContents page, with
                // the same bit-0-set flags.
                SetupWizardContents.welcomeContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.requestPermissionsContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 6: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.selectMediaFolderContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 7: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.selectScriptsFolderContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 8: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.createScriptsContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 9: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.permissionsGrantedContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 10: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.enableScriptsContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 11: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SetupWizardContents.completeContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 12: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Case 12 forwards to the spotlight cover in the same way.
                DeckFocusBoardKt.HoldSpotlightCover(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 13: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // arg1 is only touched through getClass here, which throws on null but does not
                // unbox. For a valid Integer, the effect matches the intValue calls in other
                // cases.
                SpotlightHero.shade(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 14: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // This is the last single-call case before the four icon cases.
                DeleteEmptyFoldersDialogsKt.deleteEmptyFoldersProgressDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 15:
            {
                Composer $composer = (Composer) arg0;
                // Unlike the cases above, this value is kept, because it decides whether the body
                // runs or is skipped.
                int $changed = ((Integer) arg1).intValue();
                // The body runs unless the low two bits of $changed equal 2 and the composer
                // allows skipping. For $changed 2 the first argument is false. For $changed 0 or 3
                // it is true, so the body executes.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Trace markers are emitted only while a trace is running. The matching end
                    // below is guarded the same way, so start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1267066792, $changed, -1, "com.example.home.esde.ui.components.MarqueeSizeSetting.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ESDESettingsComponents.kt:663)");
                    }
                    ImageVector vector = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    long tint;
                    // The decrease-width control is themed only while flags is above 40. For
                    // example, flags 41 gives the theme color, and flags 40 or less gives gray.
                    if (this.flags > 40) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup($composer, $composer, 2119531497);
                    } else {
                        // The gray branch still opens and closes an empty replace group under its
                        // own key, so each branch leaves a distinct group in the composition.
                        $composer.startReplaceGroup(2119532412);
                        $composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    // The icon is drawn at 20 dp, and the text label becomes its content
                    // description.
                    IconKt.Icon_ww6aTOc(vector, "Decrease width", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), tint, $composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, skipToGroupEnd moves the composer past this group, so the
                    // output already composed here is kept as it is.
                    $composer.skipToGroupEnd();
                }
                // Returns directly instead of breaking, with the same Unit value as the shared
                // return at the end.
                return Unit.INSTANCE;
            }
            case 16:
            {
                Composer $composer2 = (Composer) arg0;
                int $changed2 = ((Integer) arg1).intValue();
                // The same skip test as case 15, applied to this invocation's own change bits.
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2040622207, $changed2, -1, "com.example.home.esde.ui.components.MarqueeSizeSetting.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ESDESettingsComponents.kt:692)");
                    }
                    ImageVector vector = AddKt.getAdd(Icons.Filled.INSTANCE);
                    long tint;
                    // This mirrors the decrease check. The increase-width control is themed only
                    // while flags is below 600, so 599 is themed and 600 or more is gray.
                    if (this.flags < 600) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup($composer2, $composer2, 1762119794);
                    } else {
                        $composer2.startReplaceGroup(1762120709);
                        $composer2.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(vector, "Increase width", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), tint, $composer2, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same structure as case 15 but labelled for height, with the same 40 lower bound, so
            // width and height share limits.
            case 17:
            {
                Composer $composer3 = (Composer) arg0;
                int $changed3 = ((Integer) arg1).intValue();
                if ($composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1016965513, $changed3, -1, "com.example.home.esde.ui.components.MarqueeSizeSetting.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ESDESettingsComponents.kt:732)");
                    }
                    ImageVector vector = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    long tint;
                    // At flags 40 or below, the decrease-height icon turns gray, exactly as in the
                    // width case.
                    if (this.flags > 40) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup($composer3, $composer3, 1948692136);
                    } else {
                        $composer3.startReplaceGroup(1948693051);
                        $composer3.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(vector, "Decrease height", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), tint, $composer3, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same structure as case 16 but for height, with the same 600 upper bound.
            case 18:
            {
                Composer $composer4 = (Composer) arg0;
                int $changed4 = ((Integer) arg1).intValue();
                if ($composer4.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1790520928, $changed4, -1, "com.example.home.esde.ui.components.MarqueeSizeSetting.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ESDESettingsComponents.kt:761)");
                    }
                    ImageVector vector = AddKt.getAdd(Icons.Filled.INSTANCE);
                    long tint;
                    // At flags 600 or above, the increase-height icon turns gray.
                    if (this.flags < 600) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup($composer4, $composer4, 1591280433);
                    } else {
                        $composer4.startReplaceGroup(1591281348);
                        $composer4.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(vector, "Increase height", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), tint, $composer4, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Cases 19 through 28 go back to the single-call pattern, forwarding flags with
                // bit 0 set.
                AppBottomSheetKt.AppBottomSheetDragHandle(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 20: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                BackButtonShortcutPickerSheetKt.BackButtonShortcutPickerTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 21: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                AppHelpersKt.FolderEditFailureNotice(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 22: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                AppCollectionsSheetKt.AppCollectionsSupporting(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 23: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Cases 23 and 24 both render appsRoute.
                AppsDrawerKt.appsRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 24: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                AppsDrawerKt.appsRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 25: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                AppsDrawerKt.emptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 26: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Case 26 forwards to StageSystems in the same way.
                StageScreenKt.StageSystems(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 27: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // As in case 13, arg1 is checked with getClass rather than unboxed.
                StageScreenKt.StageSubRoutePlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 28: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                PriteNexExperimentalDialogKt.DialogBodyText(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            // Catches every index outside 0 to 28, including negative values, so any such instance
            // renders DialogTitleText.
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                PriteNexExperimentalDialogKt.DialogTitleText(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        // Reached by every case that breaks. Cases 15 to 18 have already returned this same value.
        return Unit.INSTANCE;
    }
}
