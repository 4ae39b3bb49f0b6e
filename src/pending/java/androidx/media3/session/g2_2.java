/*
 * Carries boolean c and int d to a player-wrapper consumer or to one of two per-controller
 * listener calls. accept() passes c before d, while both run() calls pass d before c. Any nonzero
 * b picks the first run() call.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class g2_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
  public boolean c;
  public int d;
  // Selects which call run() dispatches to.
  public final int b;

  public g2_2(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.u(c, d, (PlayerWrapper) player);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    if (b != 0) {
      MediaSessionImpl.PlayerListener.k(d, c, controllerCb, seq);
      return;
    }
    MediaSessionImpl.PlayerListener.r(d, c, controllerCb, seq);
  }
}
