/*
 * Packages a deferred call as a Runnable. The id given at construction picks one of eleven static
 * targets, and slots c to f hold that target's arguments. run() casts each slot to the type the
 * chosen target expects, so the slots must hold those types when run() executes. A mismatch throws
 * ClassCastException at that point, not when the object is built or queued.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class d_2 implements Runnable {
  /**
   * Untyped argument slots whose meaning depends on b. run() reads them only when it executes, so
   * they may be filled at any time before then.
   */
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  // Selects which call run() dispatches to.
  public final int b;

  public d_2(int id) {
    this.b = id;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        // Slots are not passed in field order here: f goes third and e last, so the record belongs
        // in f and the second AtomicBoolean in e.
        ConnectedControllersManager.a((ConnectedControllersManager) c, (AtomicBoolean) d, (ConnectedControllersManager.ConnectedControllerRecord) f, (AtomicBoolean) e);
        break;
      case 1:
        MediaLibraryServiceLegacyStub.b((MediaLibraryServiceLegacyStub) c, (MediaSession.ControllerInfo) d, (Bundle) e, (String) f);
        break;
      case 2:
        MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) c, (MediaSession.ControllerInfo) d, (MediaBrowserServiceCompat.Result) e, (String) f);
        break;
      case 3:
        MediaLibrarySessionImpl.T((MediaLibrarySessionImpl) c, (com.google.common.util.concurrent.g0_2) d, (MediaSession.ControllerInfo) e, (String) f);
        break;
      case 4:
        MediaNotificationManager.g((MediaNotificationManager) c, (MediaController) d, (String) e, (Bundle) f);
        break;
      case 5:
        MediaNotificationManager.h((MediaNotificationManager) c, (com.google.common.util.concurrent.g0_2) d, (MediaNotificationManager.MediaControllerListener) e, (MediaSession) f);
        break;
      case 6:
        MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) c, (AtomicInteger) d, (List) e, (ArrayList) f);
        break;
      case 7:
        MediaSessionServiceLegacyStub.a((MediaSessionServiceLegacyStub) c, (AtomicReference) d, (MediaSession.ControllerInfo) e, (ConditionVariable) f);
        break;
      case 8:
        MediaSessionStub.F0((MediaSessionImpl) c, (com.google.common.util.concurrent.m0_2) d, (Consumer) e, (com.google.common.util.concurrent.g0_2) f);
        break;
      case 9:
        MediaSessionStub.f0((MediaSessionStub) c, (MediaSession.ControllerInfo) d, (MediaSessionImpl) e, (IMediaController) f);
        break;
      // Every id outside 0 to 9 lands here, and d and e swap places again: e supplies the
      // controller info and d the task.
      default:
        MediaSessionStub.C0((MediaSessionImpl) c, (MediaSession.ControllerInfo) e, (MediaSessionStub.MediaItemPlayerTask) d, (List) f);
        break;
    }
  }
}
