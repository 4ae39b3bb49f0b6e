/*
 * Restart lambda that reruns seldeToTileView for a single tile. It uses the captured button, state
 * and tile size stored at the first call rather than recomputing them, and returns Unit.
 */
package app.seldeto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TourTileLambda implements Function2 {
    public GamepadButton tile;
    public SeldeToState state;
    public float width;
    public float height;
    /**
     * Bit 0 is added before updateChangedFlags, which forces the tile to recompose on the rerun.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        GamepadButton gamepadButton = this.tile;
        SeldeToState seldeToState = this.state;
        float tileWidth = this.width;
        float tileHeight = this.height;
        int i = this.changedFlags;
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).intValue();
        SeldeToBoardKt.seldeToTileView(gamepadButton, seldeToState, tileWidth, tileHeight, currentComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
