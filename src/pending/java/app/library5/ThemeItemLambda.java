/*
 * Restart callback that calls NowGameView.NowMoreSheet again with the item, content and actions
 * held in its fields and the Composer from its first argument. Both switch branches make this same
 * call, so mode does not change the outcome.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemeItemLambda implements Function2 {
    public JarnLibraryGame item;
    public Function2 content;
    public MutableStateHolder2 actions;
    public int changedFlags;
    /**
     * Fixed at construction; any value other than 0 takes the default branch.
     */
    public final int mode;

    public ThemeItemLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch(this.mode) {
            case 0:
                JarnLibraryGame item = this.item;
                Function2 content = this.content;
                MutableStateHolder2 actions = this.actions;
                int changedFlags = this.changedFlags;
                // The second argument is unboxed next only as a type check; the flags come from
                // changedFlags.
                Composer composer = (Composer) arg1;
                ((Number)arg2).intValue();
                // changedFlags gets its low bit set and goes through updateChangedFlags before the
                // call.
                NowGameView.NowMoreSheet(
                        item,
                        content,
                        actions,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                return Unit.INSTANCE;
            default:
                JarnLibraryGame item1 = this.item;
                Function2 content1 = this.content;
                MutableStateHolder2 actions1 = this.actions;
                int changedFlags1 = this.changedFlags;
                Composer composer1 = (Composer) arg1;
                ((Number)arg2).intValue();
                NowGameView.NowMoreSheet(
                        item1,
                        content1,
                        actions1,
                        composer1,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags1 | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
