/*
 * Calls one of several composables that each take a single Function0, chosen by the final kind
 * field. Each call uses the Composer passed to invoke and the stored changedFlags. The creator
 * sets action and changedFlags after construction. The Integer argument is unboxed only to enforce
 * its type, and its value is ignored. Kinds 4 and 5 reach the same ScreenHelpers call. Any kind
 * outside 0 to 7 falls to the default branch and calls coverShade.
 */
package canvas.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.LibraryFeedContentKt;
import app.library5.StacksPartsKt;
import app.shell.util.ScreenHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionComposableInvoker implements Function2 {
    public final int kind;
    public Function0 action;
    /**
     * Change mask captured from the original call. Every branch sets its lowest bit before passing
     * it through updateChangedFlags.
     */
    public int changedFlags;

    public ActionComposableInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // OR-ing in 1 sets bit 0 even when the stored mask is 0. A callee that tests its
                // mask the way AppOptionsDialog does then runs its body instead of skipping.
                CanvasEditDialogKt.TidyControl(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CanvasEditDialogKt.WallpaperControl(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CanvasMenuDialogKt.EditBodyHeader(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CanvasRomPickerDialogKt.BrowseRomsButton(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Kind 5 below makes this identical call, so the two kinds render the same thing.
                ScreenHelpers.zenlaTroReplayDialog(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ScreenHelpers.zenlaTroReplayDialog(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                LibraryFeedContentKt.LibraryUnavailableState(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                LibraryFeedContentKt.LibraryUnavailableBanner(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                StacksPartsKt.coverShade(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
