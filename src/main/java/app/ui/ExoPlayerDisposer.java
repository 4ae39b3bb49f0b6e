/*
 * Releases an ExoPlayer when a Compose disposable effect is torn down. The caller assigns player
 * after construction, and the runtime calls dispose.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerDisposer implements DisposableEffectResult {
    public ExoPlayer player;
    public final int kind;

    public ExoPlayerDisposer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Every kind releases player in the same way, so kind does not change what happens here.
        // player must be non-null by then, or release throws NullPointerException.
        switch (kind) {
            case 0:
                player.release();
                return;
            case 1:
                player.release();
                return;
            case 2:
                player.release();
                return;
            default:
                player.release();
                return;
        }
    }
}
