/*
 * Restarts one of several composables that each take one boolean, when Compose recomposes a scope.
 * The Composer calls invoke with itself and a changed value, and the kind fixed at construction
 * picks the target. Each target receives the stored flag, the Composer, and the stored changedBits
 * with bit 0 set and passed through updateChangedFlags. flag and changedBits are public mutable
 * fields read on every invoke, so they must hold the values of the original call before the
 * Composer can run the restart. The incoming changed argument has no effect on which function runs
 * or on the flags it gets.
 */
package app.ui.compose;

import app.library.CommonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.JarnMatchCommandPanelFontsRowKt;
import app.settings2.WhatsNewOnUpdateKt;

import app.spotlight.SpotlightLayerKt;

import app.options.IconPackSheetsKt;

import app.route.StageScreenKt;

import app.ui.settings.RowActivationKt;

import app.canvas.CanvasHeaderControls;

import app.ui.settings2.NewAppsVisibleToggleItemKt;

import canvas.ui.PhotoContainerTileKt;

import app.shell.CornerToastKt;

import firstrun.FirstRunReadyKt;

import app.folder.UnavailableWidgetItemKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.library5.NowRevealKt;
import app.library5.NowVideoVisibility;

public final class ComposableRestartLambda2 implements Function2 {
    /**
     * Boolean argument forwarded unchanged to whichever composable kind selects; what it controls
     * depends on that target.
     */
    public boolean flag;
    /**
     * Changed bits of the original call; invoke never passes them raw but ORs in 1 first.
     */
    public int changedBits;
    // Selects which composable is restarted by invoke
    public final int kind;

    /**
     * kind is final, so one instance always restarts the same target; flag and changedBits are
     * assigned separately after construction.
     */
    public ComposableRestartLambda2(int kind) {
        this.kind = kind;
    }

    /**
     * Runs exactly one composable per call; every case ends in break, so no branch falls into the
     * next.
     */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // changedBits | 1 sets bit 0, which Compose reads as forcing the restarted
                // function to recompose instead of skipping; with changedBits 6 the value handed
                // to updateChangedFlags is 7, and with 7 it stays 7.
                DecorLayerLookup.DecorLayer(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 1: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                JarnMatchCommandPanelFontsRowKt.LiveFontPreview(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 2: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                CommonKt.JarnWallpaperPausedNote(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 3: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // Kinds 3, 4 and 5 all call WhatsNewOnUpdateHost with the same arguments, so the
                // three kinds behave identically at restart.
                WhatsNewOnUpdateKt.WhatsNewOnUpdateHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 4: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                WhatsNewOnUpdateKt.WhatsNewOnUpdateHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 5: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                WhatsNewOnUpdateKt.WhatsNewOnUpdateHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 6: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // Kinds 6 and 7 both restart CornerToastHost in the same way.
                CornerToastKt.CornerToastHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 7: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                CornerToastKt.CornerToastHost(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 8: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // SyncSpotlightView gets the flag and forced bits exactly like the other targets;
                // only the callee differs from case to case.
                SpotlightLayerKt.SyncSpotlightView(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 9: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                IconPackSheetsKt.packIconsStatus(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 10: {
                boolean showOnboarding = this.flag;
                int $changed = this.changedBits;
                Composer $composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                StageScreenKt.LibraryRouteLinks(showOnboarding, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                break;
            }
            case 11: {
                boolean reducedMotion = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                StageScreenKt.DeckPanelFocusReturn(reducedMotion, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 12: {
                boolean hasIds = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                RowActivationKt.RegisterForHorizontalSteps(hasIds, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 13: {
                boolean active = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // Kinds 13 and 14 reach two different functions of CanvasHeaderControls, HomeDot
                // and PageDot, with the same argument shape.
                CanvasHeaderControls.HomeDot(active, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 14: {
                boolean active = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                CanvasHeaderControls.PageDot(active, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 15: {
                boolean enabled = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                NewAppsVisibleToggleItemKt.NewAppsVisibleToggleItem(enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 16: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                PhotoContainerTileKt.PhotoContainerPlaceholder(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 17: {
                boolean value = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                FirstRunReadyKt.FirstRunReadyCheck(value, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 18: {
                boolean reducedMotion = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                UnavailableWidgetItemKt.UnavailableWidgetLabel(reducedMotion, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 19: {
                boolean reducedMotion = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                // Kinds 19 and 20 both restart NowRevealWhen; only the local variable name differs
                // between the two cases.
                NowRevealKt.NowRevealWhen(reducedMotion, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            case 20: {
                boolean visible = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                NowRevealKt.NowRevealWhen(visible, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                break;
            }
            // Every kind outside 0 to 20, negative values included, lands here and restarts
            // nowVideoVisibilityReport.
            default: {
                boolean enabled = this.flag;
                int changedValue = this.changedBits;
                Composer composer = (Composer)composerObj;
                ((Integer)changed).intValue();
                NowVideoVisibility.nowVideoVisibilityReport(enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
            }
        }
        // Returns Unit for every kind, because the Function2 contract needs an Object result and a
        // restart has nothing to report.
        return Unit.INSTANCE;
    }
}
