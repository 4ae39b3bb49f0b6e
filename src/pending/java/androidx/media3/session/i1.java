/*
 * Carries an int, a SessionCommand and two Bundles, always in that order, to the controller-side
 * task call or the per-controller session task call, depending on which run() is invoked.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class i1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
  public int b;
  public SessionCommand c;
  public Bundle d;
  public Bundle e;

  public i1() {
  }

  @Override
  public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
    MediaSessionImpl.x(b, c, d, e, controllerCb, seq);
  }

  @Override
  public final void run(MediaControllerImplBase controller) {
    MediaControllerStub.i(b, c, d, e, controller);
  }
}
