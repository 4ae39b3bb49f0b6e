/*
 * Carries one long c either to a player-wrapper consumer or to one of two per-controller listener
 * calls. Only run() checks b, and any nonzero b picks the first of those two calls.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class f2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
  public long c;
  // Selects which call run() dispatches to.
  public final int b;

  public f2(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.m0(c, (PlayerWrapper) player);
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) {
    if (b != 0) {
      MediaSessionImpl.PlayerListener.t(c, controllerCb, seq);
      return;
    }
    MediaSessionImpl.PlayerListener.h(c, controllerCb, seq);
  }
}
