/*
 * Builds Media3 PlayerViews attached to the stored ExoPlayer, reattaches an existing view, or
 * returns an ExoPlayerDisposer holding that player, depending on kind. Assign player before
 * invoke. View-building kinds read a Context from value, and kind 4 expects the PlayerView itself.
 * The disposer kinds ignore value.
 */
package app.ui;

import androidx.media3.ui.AspectRatioFrameLayout;
import android.graphics.Color;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlayerViewFactory implements Function1 {
    public final int kind;
    /**
     * Every view and disposer made by one instance refers to this same player object.
     */
    public ExoPlayer player;
    public PlayerViewFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (kind) {
            case 0:
                // Disposer kinds 0, 2, 5 and 6 map to ExoPlayerDisposer kinds 0, 1, 2 and 3. The
                // fence orders the player store before the disposer is returned.
                ExoPlayerDisposer ref = new ExoPlayerDisposer(0);
                ref.player = player;
                VarHandle.storeStoreFence();
                return ref;

            case 1:
                Context context = (Context) value;
                PlayerView view = new PlayerView(context);
                view.setPlayer(player);
                // Turning the controller off means the view shows video with no on-screen playback
                // controls.
                view.setUseController(false);
                view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                // kind 3 uses 0 instead, which is fully transparent.
                view.setBackgroundColor(Color.BLACK);
                return view;

            case 2:
                ExoPlayerDisposer ref2 = new ExoPlayerDisposer(1);
                ref2.player = player;
                VarHandle.storeStoreFence();
                return ref2;

            case 3:
                Context context2 = (Context) value;
                PlayerView view2 = new PlayerView(context2);
                view2.setPlayer(player);
                view2.setUseController(false);
                view2.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                view2.setBackgroundColor(0);
                // kind 1 sets no layout params.
                view2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return view2;

            case 4:
                ((PlayerView) value).setPlayer(player);
                return Unit.INSTANCE;

            case 5:
                ExoPlayerDisposer ref3 = new ExoPlayerDisposer(2);
                ref3.player = player;
                VarHandle.storeStoreFence();
                return ref3;

            case 6:
                ExoPlayerDisposer ref4 = new ExoPlayerDisposer(3);
                ref4.player = player;
                VarHandle.storeStoreFence();
                return ref4;

            default:
                Context context3 = (Context) value;
                // Like kind 1 and unlike kind 3, this branch does not set a background color, and
                // every unlisted kind ends up here.
                PlayerView view3 = new PlayerView(context3);
                view3.setPlayer(player);
                view3.setUseController(false);
                // Zoom crops to fill. kinds 1 and 3 use fit.
                view3.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                view3.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return view3;
        }
    }
}
