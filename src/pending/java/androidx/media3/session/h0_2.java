/*
 * Delivers one MediaMetadata value three ways: as a listener event, as a consumer of the player
 * wrapper, or as a per-controller task. Only run() reads b, and it tests for exactly 1, so 0 and
 * every other value take the second call.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class h0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
  public MediaMetadata c;
  // Selects which call run() dispatches to.
  public final int b;

  public h0_2(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.t(c, (PlayerWrapper) player);
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplBase.y(c, (Player.Listener) listener);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    if (b == 1) {
      MediaSessionImpl.PlayerListener.f(c, controllerCb, seq);
      return;
    }
    MediaSessionImpl.PlayerListener.s(c, controllerCb, seq);
  }
}
