/*
 * Serves two task interfaces with one long b and one untyped c. The session-task run() casts c to
 * a MediaItem, while the remote-session run() casts it to the controller, so which run() is called
 * decides the type c must hold.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class f0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
  public long b;
  public Object c;

  public f0_2() {
  }

  @Override
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    return MediaSessionStub.n0((MediaItem) c, b, sessionImpl, controllerInfo, seq);
  }

  @Override
  public final void run(IMediaSession session, int seq) throws RemoteException {
    MediaControllerImplBase.R0((MediaControllerImplBase) c, b, session, seq);
  }
}
