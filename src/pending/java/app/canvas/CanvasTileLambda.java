/*
 * Restart callback that calls MusicTile again with the stored box scope, the playback state and
 * the saved flags with 1 OR-ed in so the body runs; both kind branches make that same call, so
 * kind does not change the result.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;

/** Restarts the music tile composable. */
public final class CanvasTileLambda implements Function2 {
    public final int kind;
    public BoxScope state;
    /**
     * Whatever the original call received, including null, is passed through unchanged.
     */
    public CanvasMusicState playback;
    public int changedFlags;

    public CanvasTileLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $composer, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) $composer;
                CanvasTilesKt.MusicTile(this.state, this.playback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer composer2 = (Composer) $composer;
                CanvasTilesKt.MusicTile(this.state, this.playback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
