/*
 * Serves both halves of a host-view binding: kind 0 receives a Context and builds a
 * controller-less PlayerView sized to fill its parent, while any other kind receives that existing
 * view and reapplies the player and resize mode. Both paths read the same two fields, so a caller
 * changes them and invokes again to push new values.
 */
package app.ui.compose3;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 0 creates a PlayerView, other kinds update an existing one.
public final class PlayerViewBinder implements Function1 {
    public final int kind;
    public PlayerViewBinder(int k) { this.kind = k; }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // factory: creates the PlayerView filling its parent
                final ExoPlayer player = this.player;
                final int resizeMode = this.resizeMode;
                final Context ctx = (Context) arg;
                // getClass() is called only for its NullPointerException when the context is null.
                ctx.getClass();
                final PlayerView hostView = new PlayerView(ctx);
                hostView.setPlayer(player);
                hostView.setUseController(false);
                hostView.setResizeMode(resizeMode);
                hostView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return hostView;
            }
            default: {
                // update: rebinds the player and the resize mode
                final ExoPlayer player = this.player;
                final int resizeMode = this.resizeMode;
                final PlayerView hostView = (PlayerView) arg;
                hostView.getClass();
                // Controller and layout params stay as the factory path set them; only these two
                // values are refreshed on each update.
                hostView.setPlayer(player);
                hostView.setResizeMode(resizeMode);
                return Unit.INSTANCE;
            }
        }
    }

    public ExoPlayer player;
    public int resizeMode;
}
