/*
 * Sends one MediaItem d from controller c to the remote session as one of two remote tasks. A
 * nonzero b chooses the first call and zero the second, and a RemoteException from either
 * propagates.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class i0_2 implements MediaControllerImplBase.RemoteSessionTask {
  public MediaControllerImplBase c;
  public MediaItem d;
  // Selects which call run() dispatches to.
  public final int b;

  public i0_2(int id) {
    this.b = id;
  }

  @Override
  public final void run(IMediaSession session, int seq) throws RemoteException {
    if (b != 0) {
      MediaControllerImplBase.d0(c, d, session, seq);
      return;
    }
    MediaControllerImplBase.c1(c, d, session, seq);
  }
}
