/*
 * Runs one of ten static calls, picked by b, each given the same pair: session implementation c
 * and controller info d. Both must be set before run() executes, and every b outside 0 to 8 takes
 * the last branch.
 */
package androidx.media3.session;

public final class e_2 implements Runnable {
  public MediaSessionImpl c;
  public MediaSession.ControllerInfo d;
  // Selects which call run() dispatches to.
  public final int b;

  public e_2(int id) {
    this.b = id;
  }

  @Override
  public final void run() {
    switch (b) {
      // Only case 0 goes to the connected-controllers manager; every other case goes to the
      // session implementation.
      case 0:
        ConnectedControllersManager.d(c, d);
        break;
      case 1:
        MediaSessionImpl.L(c, d);
        break;
      case 2:
        MediaSessionImpl.f(c, d);
        break;
      case 3:
        MediaSessionImpl.j(c, d);
        break;
      case 4:
        MediaSessionImpl.r(c, d);
        break;
      case 5:
        MediaSessionImpl.y(c, d);
        break;
      case 6:
        MediaSessionImpl.F(c, d);
        break;
      case 7:
        MediaSessionImpl.n(c, d);
        break;
      case 8:
        MediaSessionImpl.A(c, d);
        break;
      default:
        MediaSessionImpl.k(c, d);
        break;
    }
  }
}
