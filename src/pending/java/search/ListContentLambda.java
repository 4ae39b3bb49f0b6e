/*
 * Recomposition body that redraws the app search grid with the stored items and SearchState; both
 * id branches make the same call.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListContentLambda implements Function2 {
    public final int id;
    public List items;
    public SearchState listener;
    public int changed;

    public ListContentLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The incoming int is only unboxed, while the stored changed value, with bit 1 set
                // to force the grid to run again, goes through updateChangedFlags.
                SearchAppsKt.SearchAppGrid(this.items, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                SearchAppsKt.SearchAppGrid(this.items, this.listener, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
