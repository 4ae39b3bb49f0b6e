/*
 * Adapts eleven static legacy-stub calls to the SessionTask interface. Each call receives stub c
 * together with the controller info that run() is given, and b picks which call runs. c must be
 * set before run() executes, since every branch passes it first.
 */
package androidx.media3.session;

public final class h2_2 implements MediaSessionLegacyStub.SessionTask {
  public MediaSessionLegacyStub c;
  // Selects which call run() dispatches to.
  public final int b;

  public h2_2(int id) {
    this.b = id;
  }

  @Override
  public final void run(MediaSession.ControllerInfo controllerInfo) {
    switch (b) {
      case 0:
        MediaSessionLegacyStub.u(c, controllerInfo);
        break;
      case 1:
        MediaSessionLegacyStub.g(c, controllerInfo);
        break;
      case 2:
        MediaSessionLegacyStub.o(c, controllerInfo);
        break;
      case 3:
        MediaSessionLegacyStub.h(c, controllerInfo);
        break;
      case 4:
        MediaSessionLegacyStub.q(c, controllerInfo);
        break;
      case 5:
        MediaSessionLegacyStub.z(c, controllerInfo);
        break;
      case 6:
        MediaSessionLegacyStub.a(c, controllerInfo);
        break;
      case 7:
        MediaSessionLegacyStub.p(c, controllerInfo);
        break;
      case 8:
        MediaSessionLegacyStub.d(c, controllerInfo);
        break;
      case 9:
        MediaSessionLegacyStub.f(c, controllerInfo);
        break;
      // Any b outside 0 to 9 reaches this last call, negative values included.
      default:
        MediaSessionLegacyStub.v(c, controllerInfo);
        break;
    }
  }
}
