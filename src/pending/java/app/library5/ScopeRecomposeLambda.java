/*
 * Repeats a laneListItem call using values stored in its fields, with only the composer supplied
 * by invoke. The fields are read afresh on each call, so changes made between calls are picked up.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bridge.IndexState;
import app.theme5.Lanes;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScopeRecomposeLambda implements Function2 {
    public LibraryLane state;
    public int index;
    public boolean enabled;
    public int count;
    public Lanes style;
    public boolean visible;
    public int mode;
    public IndexState painter;
    public float offsetX;
    public float offsetY;
    public int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LibraryLane libraryLane = this.state;
        int i = this.index;
        boolean z = this.enabled;
        int i2 = this.count;
        Lanes lanes = this.style;
        boolean z2 = this.visible;
        int i3 = this.mode;
        IndexState indexState = this.painter;
        float f = this.offsetX;
        float f2 = this.offsetY;
        int i4 = this.flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set before updateChangedFlags; the int argument of invoke is
        // ignored apart from its null check.
        LibraryLanes.laneListItem(libraryLane, i, z, i2, lanes, z2, i3, indexState, f, f2, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
        return Unit.INSTANCE;
    }
}
