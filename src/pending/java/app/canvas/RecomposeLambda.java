/*
 * Holds the arguments of one CanvasPagePeek call so that the composable can be run again with the
 * same SwipeState, index and flags when its scope recomposes. The kind field is stored, but both
 * branches run identical code.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recompose callback that re-invokes CanvasPagePeek with the captured arguments. */
public final class RecomposeLambda implements Function2 {
    public SwipeState content;
    /**
     * Passed to CanvasPagePeek as its second argument, named menuProgress at the call.
     */
    public int index;
    public int changedFlags;
    public final int kind;

    public RecomposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object arg1) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                SwipeState state = this.content;
                int menuProgress = this.index;
                int changed = this.changedFlags;
                Composer composer = (Composer) receiver;
                // OR-ing in bit 0 forces this call to execute, and updateChangedFlags adjusts the
                // saved flags for reuse; for example, saved flags 0 become 1 before that
                // adjustment.
                CanvasPageSwipeKt.CanvasPagePeek(state, menuProgress, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            // Every kind other than 0 behaves exactly like kind 0.
            default:
                SwipeState state2 = this.content;
                int menuProgress2 = this.index;
                int changed2 = this.changedFlags;
                Composer composer2 = (Composer) receiver;
                CanvasPageSwipeKt.CanvasPagePeek(state2, menuProgress2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
