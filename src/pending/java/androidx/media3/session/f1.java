/*
 * Defers one of two calls that take four object slots d to g and one int c. When b is 0 the slots
 * feed a legacy controller call, with c passed last. Any other b sends them to a legacy session
 * stub call, with c passed third, so the same slot means different things on each path.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class f1 implements Runnable {
  public int c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;
  // Selects which call run() dispatches to.
  public final int b;

  public f1(int id) {
    this.b = id;
  }

  @Override
  public final void run() {
    if (b != 0) {
      MediaSessionLegacyStub.A((MediaSessionLegacyStub) d, (SessionCommand) e, c, (MediaSessionManager.RemoteUserInfo) f, (MediaSessionLegacyStub.SessionTask) g);
      return;
    }
    MediaControllerImplLegacy.v((MediaControllerImplLegacy) d, (AtomicInteger) e, (List) f, (ArrayList) g, c);
  }
}
