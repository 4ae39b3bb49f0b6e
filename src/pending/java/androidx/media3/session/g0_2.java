/*
 * Groups object c, object f and ints d and e for three callbacks. accept() treats c as the session
 * stub and f as a Surface. run() treats c as the controller, and b decides whether f is a List
 * (any nonzero b) or a Surface (zero). In every call d and e keep the same order.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class g0_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
  public Object c;
  public int d;
  public int e;
  public Object f;
  // Selects which call run() dispatches to.
  public final int b;

  public g0_2(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object player) {
    MediaSessionStub.e((MediaSessionStub) c, (Surface) f, d, e, (PlayerWrapper) player);
  }

  @Override
  public final void run(IMediaSession session, int seq) throws RemoteException {
    if (b != 0) {
      MediaControllerImplBase.W((MediaControllerImplBase) c, (List) f, d, e, session, seq);
      return;
    }
    MediaControllerImplBase.I((MediaControllerImplBase) c, (Surface) f, d, e, session, seq);
  }
}
