/*
 * Wraps player info c and a boxed Integer d, which can hold null, as a listener event. b of 1 and
 * b of 2 each pick their own controller call, and every other value picks the remaining one.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class j0_2 implements ListenerSet.Event {
  public PlayerInfo c;
  public Integer d;
  // Selects which call invoke() dispatches to.
  public final int b;

  public j0_2(int id) {
    this.b = id;
  }

  @Override
  public final void invoke(Object listener) {
    if (b != 1) {
      if (b != 2) {
        MediaControllerImplBase.p(c, d, (Player.Listener) listener);
        return;
      }
      MediaControllerImplBase.s1(c, d, (Player.Listener) listener);
      return;
    }
    MediaControllerImplBase.b1(c, d, (Player.Listener) listener);
  }
}
