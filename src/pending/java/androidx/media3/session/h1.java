/*
 * Carries one Bundle c either to a controller-side task run on the controller implementation, or
 * to a per-controller session task that b splits three ways. In the session task, b of 1 and b of
 * 2 each pick their own call, and any other value picks the remaining one.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class h1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
  public Bundle c;
  // Selects which call run() dispatches to.
  public final int b;

  public h1(int id) {
    this.b = id;
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
    if (b != 1) {
      if (b != 2) {
        MediaSessionImpl.e(c, controllerCb, seq);
        return;
      }
      MediaSessionImpl.E(c, controllerCb, seq);
      return;
    }
    MediaSessionImpl.w(c, controllerCb, seq);
  }

  @Override
  public final void run(MediaControllerImplBase controller) {
    MediaControllerStub.y(c, controller);
  }
}
