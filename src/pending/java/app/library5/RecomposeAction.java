/*
 * Recomposition callback that re-invokes one of two composables with the captured content and
 * changed flags. Ids 0 and 1 call LibraryCardFileDrawer; id 2 and any other id call lanesLaneMap.
 * $content and $$changed must be set before invoke.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public Marker4 $content;
    public int $$changed;
    public final int $r8$classId;

    public RecomposeAction(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the int argument is read and dropped, and $$changed | 1 sets the low
        // bit, so the call runs as a forced recomposition. Example: id 5 falls to default and
        // calls lanesLaneMap.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCardFileDrawerKt.LibraryCardFileDrawer(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCardFileDrawerKt.LibraryCardFileDrawer(this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LaneMapCompanion.lanesLaneMap(this.$content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LaneMapCompanion.lanesLaneMap(this.$content, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
