/*
 * Re-invokes one of several composables with a stored model when Compose restarts the group,
 * taking the Composer from the first argument. Kind 0 draws stats, kinds 1 and 2 draw GameSortRow,
 * and kind 3 or any higher kind draws laneLeftOff.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.JarnLibraryGame;
import app.launcher.JarnHelpers;
import app.library5.LibraryLaneRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockComposable implements Function2 {
    public JarnLibraryGame model;
    /**
     * Changed flags saved from the original call. Each re-run passes these flags with bit 0 set,
     * after updateChangedFlags, rather than flags from the current caller.
     */
    public int flags;
    public final int kind;

    public BlockComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NowPlayingPartsKt.stats(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                JarnHelpers.GameSortRow(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                JarnHelpers.GameSortRow(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                LibraryLaneRows.laneLeftOff(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                LibraryLaneRows.laneLeftOff(this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
