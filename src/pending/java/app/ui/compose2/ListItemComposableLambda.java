/*
 * Composable restart callback: given a Composer and a changed-flags int, it redraws one of three
 * feed sheets for the stored item and list, chosen by kind.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListItemComposableLambda implements Function2 {

    public final int kind;
    public RssFeed item;
    public ReorderableListState list;
    /**
     * Changed flags from the original call; bit 0 is ORed in on replay, which in Compose's flag
     * encoding forces the callee to run instead of skipping.
     */
    public int flags;

    public ListItemComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // The second argument must be an Integer or the cast throws; its value is never
                // used.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssSheetsKt.intervalSheet(this.item, this.list, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssSheetsKt.feedSheet(this.item, this.list, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssSheetsKt.removeDialog(this.item, this.list, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
