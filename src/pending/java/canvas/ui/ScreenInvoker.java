/*
 * Calls one of many composables whose only inputs are the Composer and a change mask, picked by
 * the final kind field. The stored changedFlags is passed with bit 0 set. With no other captured
 * state, one class covers all such targets. Several kind values lead to the same call, so a
 * distinct kind does not mean a distinct target. Any kind outside 0 to 27 falls to the default
 * branch.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.game.flow.GameCollectionsPageKt;
import app.game.flow.JarnCompanionPickerKt;
import app.library5.LaneMapCompanion;
import app.library5.NowSceneViews;
import app.library5.NowSystemUi;
import app.library5.NowVideoVisibility;
import app.library5.ResumeComposables;
import firstrun.FirstRunEsdeStepKt;
import firstrun.FirstRunReadyKt;
import firstrun.FirstRunScreenKt;
import firstrun.FirstRunSteps2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.widgetpicker.WidgetPickerStates;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    /**
     * The mask from the call being repeated, set by the creator after construction. Even at 0 it
     * reaches the callee as updateChangedFlags(1), so bit 0 is always set.
     */
    public int changedFlags;

    public ScreenInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch unboxes or null-checks the Integer argument only to enforce its type; no
        // branch uses its value.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 0 and 1 call the two CanvasMenuDialogKt composables that take no arguments
                // besides the Composer.
                CanvasMenuDialogKt.AddSectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CanvasMenuDialogKt.HairlineSeparator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                LastPlayedTileKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 3 and 4 call the two onboarding highlight composables in
                // UnifiedCanvasTabKt.
                UnifiedCanvasTabKt.CanvasOnboardingAreaHighlight(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                UnifiedCanvasTabKt.CanvasOnboardingMenuButtonHighlight(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 5, 6 and 7 all make this same call.
                android.support.v4.media.session.b_2.c(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                android.support.v4.media.session.b_2.c(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                android.support.v4.media.session.b_2.c(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 8 to 10 call into FirstRunEsdeStepKt, and kinds 9 and 10 both reach
                // esdeStep.
                FirstRunEsdeStepKt.esdeTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunEsdeStepKt.esdeStep(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunEsdeStepKt.esdeStep(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 11 to 17 call first-run composables. Kinds 12 and 13 share artWall, and
                // kinds 16 and 17 share lookStep. Changing one of those branches means deciding
                // whether its partner kind should change too.
                FirstRunReadyKt.FirstRunSwitchBackNote(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunScreenKt.artWall(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunScreenKt.artWall(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunSteps2.fileAccessButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunSteps2.libraryStep(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunSteps2.lookStep(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                FirstRunSteps2.lookStep(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 18 to 20 call into the widget picker and game flow packages.
                WidgetPickerStates.LoadingView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                GameCollectionsPageKt.CollectionPickerHeading(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                JarnCompanionPickerKt.companionTapHint(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kinds 21 to 27 call composables from app.library5.
                LaneMapCompanion.offerLanes(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ResumeComposables.resumeMissingDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ResumeComposables.resumeEyebrow(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // This branch null-checks with getClass rather than unboxing; for a non-null
                // Integer the outcome is the same.
                NowSceneViews.addBottomShade(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                NowSystemUi.emptyPlate(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kind 26 calls nowHiddenUiInput, while kind 27 and the default branch both call
                // nowHiddenUiTouch.
                NowVideoVisibility.nowHiddenUiInput(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                NowVideoVisibility.nowHiddenUiTouch(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Reached by kind 28 and above and by any negative kind, making the same call as
                // kind 27.
                NowVideoVisibility.nowHiddenUiTouch(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
