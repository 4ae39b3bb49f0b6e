/*
 * Binds legacy controller b to two listener callbacks: the plain per-listener event, and the
 * iteration-finished event, which also receives the collected flags.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class e1 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
  public MediaControllerImplLegacy b;

  public e1() {
  }

  @Override
  public final void invoke(Object listener) {
    MediaControllerImplLegacy.C(b, (Player.Listener) listener);
  }

  @Override
  public final void invoke(Object listener, FlagSet flags) {
    MediaControllerImplLegacy.x(b, (Player.Listener) listener, flags);
  }
}
