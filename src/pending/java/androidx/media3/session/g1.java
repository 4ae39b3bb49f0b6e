/*
 * Holds a boolean c and an object d for two roles. As a Consumer, a nonzero b casts d to
 * AudioAttributes for the player wrapper, and zero casts it to a legacy controller callback. As a
 * session task, the test changes, as the comment on run() shows.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class g1 implements Consumer, MediaSessionStub.SessionTask {
  public boolean c;
  public Object d;
  // Selects which call accept() and run() dispatch to.
  public final int b;

  public g1(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object value) {
    if (b != 0) {
      MediaSessionStub.u0((AudioAttributes) d, c, (PlayerWrapper) value);
      return;
    }
    MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) d, c, (MediaController.Listener) value);
  }

  @Override
  public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
    // This tests b against 1, not against 0 as accept() does. b of 1 means a MediaItem here but
    // AudioAttributes in accept(), and b of 0 means t5.z0_2 here but the legacy callback there.
    if (b != 1) {
      return MediaSessionStub.c0((t5.z0_2) d, c, sessionImpl, controllerInfo, seq);
    }
    return MediaSessionStub.x0((MediaItem) d, c, sessionImpl, controllerInfo, seq);
  }
}
