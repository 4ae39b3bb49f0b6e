/*
 * Compose restart lambda: invoke takes the Composer as its first argument, ignores the second, and
 * recomposes the status view for necessityState.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition entry for the two stage status composables.
public final class CanvasBarContent implements Function2 {

    public CanvasStageStatus necessityState;
    public int reassignedLocals;
    public final int kind;

    public CanvasBarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                // Kind 0 redraws StatusRow and any other kind StatusChip; reassignedLocals gets
                // its low bit set before updateChangedFlags, the bit that CanvasRailContent reads
                // as changedFlags & 1.
                CanvasStageViews.StatusRow(necessityState, (Composer) arg0,
                        RecomposeScopeImplKt.updateChangedFlags(reassignedLocals | 1));
                break;
            default:
                CanvasStageViews.StatusChip(necessityState, (Composer) arg0,
                        RecomposeScopeImplKt.updateChangedFlags(reassignedLocals | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
