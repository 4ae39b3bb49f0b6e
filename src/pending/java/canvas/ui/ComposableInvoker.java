/*
 * Stores three Object arguments and a boolean for one of eight composables and passes them, cast
 * to the types that kind needs, along with the Composer given to invoke. The creator must fill
 * arg1, arg2 and arg3 with the types the chosen kind expects. A mismatch only shows up as a
 * ClassCastException when invoke runs. The enabled flag is always the boolean argument, but its
 * position differs: it is second for kinds 1, 4 and 6 and third for the others.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import app.esde.AppUtils;
import app.launcher.model.ContentScale2;
import app.library5.LibraryCardFileKt;
import app.library5.LibraryStacksBand;
import app.library5.JarnSystemCase;
import app.library5.SheetView;
import app.library5.TransitionAlphaState;
import firstrun.FirstRunController;
import firstrun.FirstRunScreenKt;
import firstrun.FirstRunState;
import firstrun.FirstRunStateHolder;
import firstrun.FirstRunStep;
import firstrun.FirstRunSteps2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.Unit;

// Restarts the composable selected by kind with the captured arguments.
public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * First captured argument. Depending on kind it is a String, FirstRunState, FirstRunStep or
     * IntRange.
     */
    public Object arg1;
    /**
     * Second captured argument. In kind order it is ContentScale2, FirstRunStateHolder,
     * FirstRunState, List, Function1, JarnSystemCase, TransitionAlphaState or Dp.
     */
    public Object arg2;
    public boolean enabled;
    /**
     * Third captured argument. It is a Function0 for kinds 0, 4, 5 and 6, a FirstRunController for
     * kinds 1 and 2, a Function1 for kind 3, and a Function2 for the default.
     */
    public Object arg3;
    /**
     * Mask from the first call. Bit 0 is set on every re-call, which makes a mask check like the
     * one traced in AppOptionsDialog run the body.
     */
    public int changedFlags;

    public ComposableInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The Integer argument is only null-checked by getClass; its value plays no part
                // in the call.
                PhotoContainerTileKt.PhotoContainerImage(
                    (String) this.arg1,
                    (ContentScale2) this.arg2,
                    this.enabled,
                    (Function0) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Kinds 1 and 2 both take a FirstRunState and a FirstRunController, but from
                // different fields: kind 1 reads the state from arg1, kind 2 from arg2.
                FirstRunScreenKt.stageEffects(
                    (FirstRunState) this.arg1,
                    this.enabled,
                    (FirstRunStateHolder) this.arg2,
                    (FirstRunController) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                FirstRunSteps2.firstRunStepContent(
                    (FirstRunStep) this.arg1,
                    (FirstRunState) this.arg2,
                    this.enabled,
                    (FirstRunController) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                LibraryCardFileKt.CardFileFollowsLibrary(
                    (String) this.arg1,
                    (List) this.arg2,
                    this.enabled,
                    (Function1) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Here arg3 is passed before arg2, so for kind 4 arg2 must hold the Function1 and
                // arg3 the Function0.
                LibraryCardFileKt.CardFileReportsFocus(
                    (String) this.arg1,
                    this.enabled,
                    (Function0) this.arg3,
                    (Function1) this.arg2,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                LibraryStacksBand.StacksCaseLogo(
                    (String) this.arg1,
                    (JarnSystemCase) this.arg2,
                    this.enabled,
                    (Function0) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                AppUtils.StacksSettledSampling(
                    (IntRange) this.arg1,
                    this.enabled,
                    (TransitionAlphaState) this.arg2,
                    (Function0) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Every kind from 7 up, and any negative kind, lands here.
                SheetView.NowGameScroller(
                    (String) this.arg1,
                    (Dp) this.arg2,
                    this.enabled,
                    (Function2) this.arg3,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
