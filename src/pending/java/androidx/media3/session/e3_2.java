/*
 * Defers one call on target c, chosen by b: releasing a future manager, releasing a controller,
 * passing a service to a static helper, or quitting a HandlerThread, which any b other than 0, 1
 * or 2 selects.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class e3_2 implements Runnable {
  public Object c;
  // Selects which call run() dispatches to.
  public final int b;

  public e3_2(int id) {
    this.b = id;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        ((SequencedFutureManager) c).release();
        break;
      case 1:
        ((MediaController) c).release();
        break;
      case 2:
        MediaSessionService.b((MediaSessionService) c);
        break;
      default:
        ((HandlerThread) c).quit();
        break;
    }
  }
}
