/*
 * Passes stub c and long d, then the controller info that run() receives, to one of two legacy
 * stub calls; any nonzero b picks the first.
 */
package androidx.media3.session;

public final class i2_2 implements MediaSessionLegacyStub.SessionTask {
  public MediaSessionLegacyStub c;
  public long d;
  // Selects which call run() dispatches to.
  public final int b;

  public i2_2(int id) {
    this.b = id;
  }

  @Override
  public final void run(MediaSession.ControllerInfo controllerInfo) {
    if (b != 0) {
      MediaSessionLegacyStub.m(c, d, controllerInfo);
      return;
    }
    MediaSessionLegacyStub.b(c, d, controllerInfo);
  }
}
