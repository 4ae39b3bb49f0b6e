/*
 * Defers one of sixteen two-argument calls across the browser, controller, library, session and
 * service classes. b chooses the call, and slots c and d supply its arguments in that order. Each
 * branch casts both slots, so whoever builds the object must fill them with the types that branch
 * expects before it runs.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaSessionCompat;

import java.util.ArrayList;

public final class h_2 implements Runnable {
  /**
   * Untyped slots whose types depend on b. A wrong type surfaces as ClassCastException when the
   * Runnable runs, not when it is queued.
   */
  public Object c;
  public Object d;
  // Selects which call run() dispatches to.
  public final int b;

  public h_2(int id) {
    this.b = id;
  }

  @Override
  public final void run() {
    switch (b) {
      case 0:
        MediaBrowser.Builder.a((MediaControllerHolder) c, (MediaBrowser) d);
        break;
      case 1:
        MediaControllerImplLegacy.e((MediaControllerImplLegacy) c, (MediaSessionCompat.Token) d);
        break;
      case 2:
        MediaControllerImplLegacy.y((MediaControllerImplLegacy) c, (MediaControllerImplLegacy.ControllerInfo) d);
        break;
      case 3:
        MediaControllerStub.e((MediaControllerImplBase) c, (MediaControllerStub.ControllerTask) d);
        break;
      case 4:
        MediaLibraryServiceLegacyStub.h((com.google.common.util.concurrent.m0_2) c, (ArrayList) d);
        break;
      case 5:
        MediaLibraryServiceLegacyStub.j((com.google.common.util.concurrent.m0_2) c, (com.google.common.util.concurrent.g0_2) d);
        break;
      case 6:
        MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb) c, (ArrayList) d);
        break;
      case 7:
        MediaSessionImpl.G((MediaSessionImpl) c, (PlayerWrapper) d);
        break;
      case 8:
        MediaSessionImpl.o((MediaSessionImpl) c, (com.google.common.util.concurrent.m0_2) d);
        break;
      case 9:
        MediaSessionLegacyStub.k((com.google.common.util.concurrent.g0_2) c, (ResultReceiver) d);
        break;
      case 10:
        MediaSessionLegacyStub.D((MediaSessionLegacyStub.SessionTask) c, (MediaSession.ControllerInfo) d);
        break;
      case 11:
        MediaSessionService.a((MediaSessionImpl) c, (Intent) d);
        break;
      case 12:
        MediaSessionStub.m((MediaSessionStub) c, (IMediaController) d);
        break;
      case 13:
        MediaSessionStub.A((MediaSessionStub) c, (MediaSession.ControllerInfo) d);
        break;
      case 14:
        // Only case 14 puts a Consumer in c, with the browser listener in d.
        MediaBrowser.b((Consumer) c, (MediaBrowser.Listener) d);
        break;
      // Every b outside 0 to 14 takes this branch, which treats c as the service and d as its
      // notification provider.
      default:
        MediaSessionService.e((MediaSessionService) c, (MediaNotification.Provider) d);
        break;
    }
  }
}
