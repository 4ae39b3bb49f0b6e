/*
 * Restart lambda that reruns one of four composables taking a SeldeToState and a Modifier: kind 0
 * reruns seldeToBoard, 1 SeldeToDeckBoard, 2 SeldeToLesson and anything else SeldeToBody. The
 * caller stores model, modifier and changedFlags in the public fields. Each invoke reads them
 * afresh, so a later change to a field affects the next rerun. The second invoke argument is
 * unboxed but not used, and every branch returns Unit.
 */
package app.seldeto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableModifierLambda implements Function2 {
    // Selects which composable this restart lambda calls again
    public final int kind;
    /**
     * Handed unchanged to the selected composable as its state argument on each rerun.
     */
    public SeldeToState model;
    /**
     * Passed to the rerun composable unchanged, so the rerun lays out with the same modifier chain
     * as the first call.
     */
    public Modifier modifier;
    /**
     * Bit 0 is set before updateChangedFlags on every rerun, so a stored 0 reaches the composable
     * as 1, which forces it to recompose its body instead of skipping.
     */
    public int changedFlags;

    public ComposableModifierLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Kinds 0, 1 and 2 pick their own composable; any other value falls through to
        // SeldeToBody.
        switch (this.kind) {
            case 0: {
                SeldeToState seldeToState = this.model;
                Modifier modifier = this.modifier;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToBoardKt.seldeToBoard(seldeToState, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                SeldeToState seldeToState = this.model;
                Modifier modifier = this.modifier;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToScreenKt.SeldeToDeckBoard(seldeToState, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                SeldeToState seldeToState = this.model;
                Modifier modifier = this.modifier;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToScreenKt.SeldeToLesson(seldeToState, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            default: {
                SeldeToState seldeToState = this.model;
                Modifier modifier = this.modifier;
                int i = this.changedFlags;
                Composer currentComposer = (Composer) composer;
                ((Integer) changedFlags).intValue();
                SeldeToScreenKt.SeldeToBody(seldeToState, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
