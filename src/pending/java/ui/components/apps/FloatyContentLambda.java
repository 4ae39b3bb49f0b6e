/*
 * Packs the arguments of one of three composable calls into fields and replays that call when
 * invoked with a Composer and an int, the shape Compose uses to restart a composable. kind selects
 * the target: 0 calls FreePositionedDialogsManager, 1 calls OptionsBody, and any other value calls
 * LibraryShelfAsStacks. The generic captured fields are cast to different types for each target,
 * so they must be filled to match the chosen kind, or the casts throw ClassCastException.
 */
package ui.components.apps;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.anim.OptionsAnimation;
import app.ixtelor.JarnUtils;
import app.launcher4.AppRepository;
import app.launcher4.ScreenLayoutStore;
import app.library5.LibraryJump;
import app.library5.LibraryListConfig;
import app.library5.LibraryShelfGeometry;
import app.library5.StacksLook;
import app.scroll.HapticSelectionState;
import app.tasks.TaskScope;
import app.util2.CommonUtils;
import canvas.ui.CanvasMenuDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FloatyContentLambda implements Function2 {
    public final int kind;
    public int capturedE;
    public Object capturedG;
    public Object capturedH;
    public Object capturedI;
    public Object capturedJ;
    public Object capturedK;
    public Object capturedL;
    public Object capturedM;
    public Object capturedN;
    public Object capturedO;
    public Object capturedP;
    public boolean flag;
    /**
     * Change flags for the call; each invoke sets bit 0 before passing them through
     * updateChangedFlags.
     */
    public int changedFlags;
    /**
     * Second flags word, passed through updateChangedFlags without that extra bit.
     */
    public int changedFlagsA;

    public FloatyContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed but unused; the call takes the stored flags
                // instead.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CommonUtils.FreePositionedDialogsManager((HapticSelectionState) this.capturedG, (HapticSelectionState) this.capturedH, (HapticSelectionState) this.capturedI, (HapticSelectionState) this.capturedJ, this.capturedE, (List) this.capturedK, (Context) this.capturedL, this.flag, (ScreenLayoutStore) this.capturedM, (AppRepository) this.capturedN, (TaskScope) this.capturedO, (Function2) this.capturedP, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The same fields play different roles here: capturedK is a Function0, while for
                // kind 0 it is a List.
                CanvasMenuDialogKt.OptionsBody(this.flag, (Function1) this.capturedG, (Function0) this.capturedH, (Function1) this.capturedI, (OptionsAnimation) this.capturedJ, this.capturedE, (Function0) this.capturedK, (Function1) this.capturedL, (Function0) this.capturedM, (Function0) this.capturedN, (Function0) this.capturedO, (Function0) this.capturedP, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // capturedK goes first here, ahead of capturedG, so field order does not follow
                // parameter order and must be checked per kind.
                JarnUtils.LibraryShelfAsStacks((List) this.capturedK, (LibraryListConfig) this.capturedG, (String) this.capturedH, (Function1) this.capturedI, (Modifier) this.capturedJ, this.capturedE, (LibraryJump) this.capturedL, (Function1) this.capturedM, this.flag, (Function1) this.capturedN, (LibraryShelfGeometry) this.capturedO, (StacksLook) this.capturedP, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA));
                break;
        }
        return Unit.INSTANCE;
    }
}
