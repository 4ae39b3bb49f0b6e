/*
 * Three captured values, c, d and e, are forwarded together with the caller's argument to a static
 * helper picked by b. Five callback shapes share these fields: a listener Consumer, a remote
 * session task that may throw RemoteException, a ListenerSet event, a legacy session task, and an
 * AsyncFunction for chaining futures. The fields are set after construction and read at call time.
 * They must therefore be filled, with types matching the branch, before the object is handed out,
 * or the call throws ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class j_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask, AsyncFunction {
    // Selects which call the methods below make.
    public final int b;
    /**
     * This is a String or a SessionCommand in most branches. In apply and invoke it holds a
     * ControllerInfo.
     */
    public Object c;
    /**
     * In every method and branch, d is passed as the first argument of the helper.
     */
    public Object d;
    public Object e;

    public j_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object argument) {
        switch (this.b) {
            case 0:
                MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) this.d, (String) this.c, (List) this.e, (MediaBrowser.Listener) argument);
                break;
            case 1:
                MediaBrowserImplLegacy.SubscribeCallback.b((MediaBrowserImplLegacy.SubscribeCallback) this.d, (String) this.c, (Bundle) this.e, (MediaBrowser.Listener) argument);
                break;
            default:
                MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.d, (String) this.c, (Bundle) this.e, (MediaController.Listener) argument);
                break;
        }
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object argument) {
        switch (this.b) {
            case 7:
                // The argument is the value the previous future produced, and the ListenableFuture
                // returned becomes the next stage. Any b other than 7 expects a List of items here
                // instead of a MediaItemsWithStartPosition.
                return MediaSessionStub.o((MediaSessionImpl) this.d, (MediaSession.ControllerInfo) this.c, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.e, (MediaSession.MediaItemsWithStartPosition) argument);
            default:
                return MediaSessionStub.H((MediaSessionImpl) this.d, (MediaSession.ControllerInfo) this.c, (MediaSessionStub.MediaItemPlayerTask) this.e, (List) argument);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object argument) {
        // b is ignored here. Two ControllerInfo values go in the order d then c, followed by the
        // Integer in e.
        MediaControllerImplLegacy.l((MediaControllerImplLegacy.ControllerInfo) this.d, (MediaControllerImplLegacy.ControllerInfo) this.c, (Integer) this.e, (Player.Listener) argument);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iSession, int sequence) throws RemoteException {
        switch (this.b) {
            case 2:
                MediaControllerImplBase.G0((MediaControllerImplBase) this.d, (String) this.c, (Rating) this.e, iSession, sequence);
                break;
            default:
                MediaControllerImplBase.o0((MediaControllerImplBase) this.d, (SessionCommand) this.c, (Bundle) this.e, iSession, sequence);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.d, (SessionCommand) this.c, (Bundle) this.e, controller);
    }
}
