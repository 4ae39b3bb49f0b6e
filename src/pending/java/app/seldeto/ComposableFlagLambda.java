/*
 * Restart lambda that Compose can invoke to run one of four state-only composables again with the
 * same SeldeToState. Kind 0 reruns seldeToTiles, 1 reruns SeldeToProgress, 2 reruns StageLesson,
 * and any other value reruns StageFooter. The caller fills state and changedFlags after
 * construction. Invoke casts the composer argument, unboxes the second argument without using it,
 * and every branch returns Unit.
 */
package app.seldeto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFlagLambda implements Function2 {
    // Selects which composable this restart lambda calls again
    public final int kind;
    /**
     * Read on every invoke and passed as is to whichever composable kind selects.
     */
    public SeldeToState state;
    /**
     * Flags from the original call. Invoke ORs in bit 0 before updateChangedFlags, so a stored 6
     * reaches the composable as 7 and the rerun is forced to recompose rather than skip.
     */
    public int changedFlags;

    public ComposableFlagLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                SeldeToState seldeToState = this.state;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToBoardKt.seldeToTiles(seldeToState, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                SeldeToState seldeToState = this.state;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToScreenKt.SeldeToProgress(seldeToState, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                SeldeToState seldeToState = this.state;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToStage.StageLesson(seldeToState, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            default: {
                SeldeToState seldeToState = this.state;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToStage.StageFooter(seldeToState, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
