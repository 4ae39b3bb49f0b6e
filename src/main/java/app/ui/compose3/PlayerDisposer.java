/*
 * Cleanup handle returned from a Compose DisposableEffect. dispose releases the ExoPlayer in
 * player for every variant, so player must be set before disposal or a NullPointerException is
 * thrown.
 */
package app.ui.compose3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposer implements DisposableEffectResult {
    public final int variant;

    public ExoPlayer player;

    public PlayerDisposer(int variant) {
        this.variant = variant;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.player.release();
                return;
            case 1:
                this.player.release();
                return;
            default:
                this.player.release();
                return;
        }
    }
}
