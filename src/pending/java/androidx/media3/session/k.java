/*
 * Two captured values, c and d, are forwarded with the caller's argument to a static helper in the
 * controller, browser, session or legacy-stub classes. The helper depends on which of seven
 * interfaces is called and on b. The switches read different b values: 0, 7, 8, 9, 11, 17 and 18
 * in accept; 1 to 4 in the remote session run; 14 and 15 in the legacy run; and 19 and 20 in the
 * session-task run. Each switch falls back to a default for all other values. Both fields are set
 * after construction and must hold the types the chosen branch casts to.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.legacy.MediaDescriptionCompat;

public final class k implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    // Selects which call the methods below make.
    public final int b;
    /**
     * c is usually the owning object, passed first. In branch 19 it is the Rating and in branch 20
     * the outer SessionTask. In the remote-controller and controller-stub runs it is a
     * PlayerWrapper or a PlayerInfo.
     */
    public Object c;
    /**
     * This is the payload, such as a PendingIntent, Surface, Rating or CommandButton. In branch 19
     * it is a String passed ahead of c.
     */
    public Object d;

    public k(int type) {
        this.b = type;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object argument) {
        switch (this.b) {
            case 0:
                MediaBrowserImplLegacy$2.a((MediaBrowserImplLegacy$2) this.c, (String) this.d, (MediaBrowser.Listener) argument);
                break;
            case 7:
                MediaControllerImplBase.a1((MediaControllerImplBase) this.c, (PendingIntent) this.d, (MediaController.Listener) argument);
                break;
            case 8:
                MediaControllerImplBase.h1((MediaControllerImplBase) this.c, (SessionError) this.d, (MediaController.Listener) argument);
                break;
            case 9:
                MediaControllerImplBase.Q((MediaControllerImplBase) this.c, (SessionCommands) this.d, (MediaController.Listener) argument);
                break;
            case 11:
                MediaControllerImplLegacy.s((MediaControllerImplLegacy) this.c, (MediaControllerImplLegacy.LegacyPlayerInfo) this.d, (MediaController.Listener) argument);
                break;
            case 17:
                MediaSessionStub.i0((MediaSessionStub) this.c, (TrackSelectionParameters) this.d, (PlayerWrapper) argument);
                break;
            case 18:
                MediaSessionStub.B0((MediaSessionStub) this.c, (MediaSession.ControllerInfo) this.d, (PlayerWrapper) argument);
                break;
            // Any b not listed above ends here, so c must be a MediaSessionStub and d a Surface.
            // The argument must be a PlayerWrapper, not a listener.
            default:
                MediaSessionStub.D((MediaSessionStub) this.c, (Surface) this.d, (PlayerWrapper) argument);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object argument) {
        switch (this.b) {
            case 6:
                MediaControllerImplBase.C0((MediaItem) this.c, (Integer) this.d, (Player.Listener) argument);
                break;
            // Any b other than 6 reads c as a legacy ControllerInfo rather than a MediaItem.
            default:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy.ControllerInfo) this.c, (Integer) this.d, (Player.Listener) argument);
                break;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iSession, int sequence) throws RemoteException {
        switch (this.b) {
            case 1:
                MediaControllerImplBase.w0((MediaControllerImplBase) this.c, (TrackSelectionParameters) this.d, iSession, sequence);
                break;
            case 2:
                MediaControllerImplBase.P0((MediaControllerImplBase) this.c, (Rating) this.d, iSession, sequence);
                break;
            case 3:
                MediaControllerImplBase.j1((MediaControllerImplBase) this.c, (PlaybackParameters) this.d, iSession, sequence);
                break;
            case 4:
                MediaControllerImplBase.x((MediaControllerImplBase) this.c, (Surface) this.d, iSession, sequence);
                break;
            default:
                MediaControllerImplBase.e0((MediaControllerImplBase) this.c, (MediaMetadata) this.d, iSession, sequence);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) {
        // b is ignored here. c and d are both PlayerWrapper values, passed in that order.
        MediaSessionImpl.i((PlayerWrapper) this.c, (PlayerWrapper) this.d, controller, sequence);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        // b is ignored here. c is the PlayerInfo and d the BundlingExclusions passed with it.
        MediaControllerStub.w((PlayerInfo) this.c, (PlayerInfo.BundlingExclusions) this.d, controller);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl instance, MediaSession.ControllerInfo controller, int sequence) {
        switch (this.b) {
            case 19:
                // The argument order differs from the field order: d, a String, goes before c, a
                // Rating.
                return MediaSessionStub.E((String) this.d, (Rating) this.c, instance, controller, sequence);
            case 20:
                // Branch 20 and the default both wrap an outer SessionTask in c around a player
                // task in d. They differ only in whether d takes items with a start position or a
                // plain item list.
                return MediaSessionStub.B((MediaSessionStub.SessionTask) this.c, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.d, instance, controller, sequence);
            default:
                return MediaSessionStub.J((MediaSessionStub.SessionTask) this.c, (MediaSessionStub.MediaItemPlayerTask) this.d, instance, controller, sequence);
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controller) {
        switch (this.b) {
            case 14:
                MediaSessionLegacyStub.s((MediaSessionLegacyStub) this.c, (Rating) this.d, controller);
                break;
            case 15:
                MediaSessionLegacyStub.E((MediaSessionLegacyStub) this.c, (MediaDescriptionCompat) this.d, controller);
                break;
            default:
                MediaSessionLegacyStub.x((MediaSessionLegacyStub) this.c, (CommandButton) this.d, controller);
                break;
        }
    }
}
