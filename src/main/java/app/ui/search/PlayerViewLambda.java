/*
 * Serves both as a view factory and as an update callback for a media player view. With id 0,
 * invoke takes a Context and returns a new PlayerView. With any other id, it takes an existing
 * PlayerView, rebinds it and returns Unit. Both paths apply the captured player f$0 and resize
 * mode f$1.
 */
package app.ui.search;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Creates a {@link PlayerView} for the captured player, or updates an existing one. */
public final class PlayerViewLambda implements Function1 {
  public final int $id$;
  public ExoPlayer f$0;
  public int f$1;

  public PlayerViewLambda(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke(Object obj) {
    // The first switch acts only for nonzero ids and the second returns only for id 0, so each
    // call runs exactly one path.
    switch ($id$) {
      case 0:
        break;
      default:
        int resizeMode = this.f$1;
        ExoPlayer player = this.f$0;
        PlayerView view = (PlayerView) obj;
        view.getClass();
        view.setPlayer(player);
        view.setResizeMode(resizeMode);
    }
    switch ($id$) {
      case 0:
        int resizeMode2 = this.f$1;
        ExoPlayer player2 = this.f$0;
        Context context = (Context) obj;
        context.getClass();
        PlayerView playerView = new PlayerView(context);
        playerView.setPlayer(player2);
        // The new view hides playback controls, and its layout params make it fill its parent.
        playerView.setUseController(false);
        playerView.setResizeMode(resizeMode2);
        playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return playerView;
    }
    return Unit.INSTANCE;
  }
}
