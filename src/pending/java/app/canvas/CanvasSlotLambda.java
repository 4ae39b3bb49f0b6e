/*
 * Restart callback that re-runs one of two composables on the stored box scope: kind 0 calls
 * CanvasTilesKt.MissingTile and any other kind calls CanvasCollectionsKt.collectionIcon. Both get
 * the saved flags with 1 OR-ed in, so the rerun executes instead of skipping.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.collections.CanvasCollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;

/** Restarts the missing-tile or collection-icon composable. */
public final class CanvasSlotLambda implements Function2 {
    public BoxScope state;
    public int changedFlags;
    /**
     * Fixed at construction; it chooses the target.
     */
    public final int kind;

    public CanvasSlotLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) $composer;
                CanvasTilesKt.MissingTile(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                CanvasCollectionsKt.collectionIcon(this.state, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
