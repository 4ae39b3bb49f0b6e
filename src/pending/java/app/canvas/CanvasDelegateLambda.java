/*
 * Restart lambda that re-invokes a tile composable with the captured BoxScope, label and flags
 * when its scope recomposes. Variant 0 selects ArtScrimPlaceholder and any other value selects
 * LabelTile.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;

public final class CanvasDelegateLambda implements Function2 {
    public final int variant;
    public BoxScope target;
    public int flags;
    public String label;

    public CanvasDelegateLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj is the Composer and obj2 is not read. OR-ing 1 into flags before
                // updateChangedFlags marks the restarted call as forced.
                ArtTiles.ArtScrimPlaceholder(this.target, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                CanvasTilesKt.LabelTile(this.target, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
