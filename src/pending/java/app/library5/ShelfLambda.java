/*
 * Restart lambda for LibraryOpenLane: when its scope recomposes, it calls the composable again
 * with the lane, slot count, spacing, column count, padding state and modifier held in its fields.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.bridge.IndexState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShelfLambda implements Function2 {
    public LibraryLane shelf;
    public int slotCount;
    public float spacing;
    public int columns;
    public IndexState padding;
    public Modifier modifier;
    public int changedFlags;

    @Override
    public Object invoke(Object o, Object o2) {
        LibraryLane lane = this.shelf;
        int slotCount = this.slotCount;
        float space = this.spacing;
        int columns = this.columns;
        IndexState padding = this.padding;
        Modifier mod = this.modifier;
        int flags = this.changedFlags;
        Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The incoming int is ignored; bit 0 of the saved flags is set to force the lane to
        // recompose.
        LibraryOpenLaneKt.LibraryOpenLane(lane, slotCount, space, columns, padding, mod, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
