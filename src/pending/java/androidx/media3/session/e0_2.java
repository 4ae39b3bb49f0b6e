/*
 * Carries one PlaybackParameters value through three callback shapes: a player-listener event, a
 * per-controller remote task, or a consumer of the session's player wrapper. Only invoke()
 * consults b; accept() and run() ignore it.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
  public PlaybackParameters c;
  // Selects which call invoke() dispatches to.
  public final int b;

  public e0_2(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.x(c, (PlayerWrapper) player);
  }

  @Override
  public final void invoke(Object listener) {
    // Any nonzero b selects the first call; only zero reaches the second.
    if (b != 0) {
      MediaControllerImplBase.k0(c, (Player.Listener) listener);
      return;
    }
    MediaControllerImplBase.X(c, (Player.Listener) listener);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    MediaSessionImpl.PlayerListener.g(c, controllerCb, seq);
  }
}
