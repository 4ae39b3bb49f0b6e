/*
 * Returns either a PlayerDisposer or a new PlayerView depending on kind, wired to the player field
 * in each case. The disposer kinds take a DisposableEffectScope and differ only in the kind passed
 * to PlayerDisposer; the view kinds take a Context and differ in resize mode, background and
 * layout params. Field stores finish before storeStoreFence, so the returned disposer is seen with
 * its player set.
 */
package app.ui.compose3;

import androidx.media3.ui.AspectRatioFrameLayout;
import android.graphics.Color;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

// Kinds 0, 1 and 3 build player disposers; kind 2 and the other kinds build a PlayerView.
public final class PlayerViewFactory implements Function1 {
    public final int kind;
    public PlayerViewFactory(int k) { this.kind = k; }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                final ExoPlayer player = this.player;
                final DisposableEffectScope scope = (DisposableEffectScope) arg;
                scope.getClass();
                // Kind 0 yields PlayerDisposer(0) and kind 1 yields PlayerDisposer(1), each
                // carrying the same player reference.
                final PlayerDisposer disposable = new PlayerDisposer(0);
                disposable.player = player;
                // The fence keeps the player store ordered ahead of any store that publishes the
                // disposer.
                VarHandle.storeStoreFence();
                return disposable;
            }
            case 1: {
                final ExoPlayer player = this.player;
                final DisposableEffectScope scope = (DisposableEffectScope) arg;
                scope.getClass();
                final PlayerDisposer disposable = new PlayerDisposer(1);
                disposable.player = player;
                VarHandle.storeStoreFence();
                return disposable;
            }
            case 2: {
                final ExoPlayer player = this.player;
                final Context ctx = (Context) arg;
                ctx.getClass();
                // A fresh view is built on every call; nothing here reuses an earlier one.
                final PlayerView hostView = new PlayerView(ctx);
                hostView.setPlayer(player);
                // No playback controls. Zoom fills the view and crops the overflow.
                hostView.setUseController(false);
                hostView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                hostView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return hostView;
            }
            case 3: {
                final ExoPlayer player = this.player;
                final DisposableEffectScope scope = (DisposableEffectScope) arg;
                scope.getClass();
                // Kind 3 maps to PlayerDisposer(2), not 3, so the factory and disposer kind
                // numbers differ here.
                final PlayerDisposer disposable = new PlayerDisposer(2);
                disposable.player = player;
                VarHandle.storeStoreFence();
                return disposable;
            }
            default: {
                // Reached for every kind other than 0 to 3, negative values included.
                final ExoPlayer player = this.player;
                final Context ctx = (Context) arg;
                ctx.getClass();
                final PlayerView hostView = new PlayerView(ctx);
                hostView.setPlayer(player);
                hostView.setUseController(false);
                // Fit keeps the video inside the view, and the opaque black background fills the
                // letterbox bars. No layout params are set on this view.
                hostView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                hostView.setBackgroundColor(Color.BLACK);
                return hostView;
            }
        }
    }

    public ExoPlayer player;
}
