/*
 * Re-renders GridLayoutLabel from four stored values. invoke casts its first argument to the
 * Composer and ignores the second. It passes capacity, overflow, itemCount and showAll unchanged,
 * and the stored changed flags get bit 0 set and go through updateChangedFlags.
 */
package ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridCountsWrapper implements Function2 {
    public int capacity;
    public int overflow;
    public int itemCount;
    public boolean showAll;
    public int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        int capacity = this.capacity;
        int overflow = this.overflow;
        int itemCount = this.itemCount;
        boolean showAll = this.showAll;
        int changed = this.changed;
        Composer composer = (Composer) o;
        GridLayoutLabelKt.GridLayoutLabel(capacity, overflow, itemCount, showAll, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
