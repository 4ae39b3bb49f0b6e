/*
 * Implements six callback interfaces with the same three fields, so one small object can be handed
 * to whichever API needs it. Each method casts c and d to the types its static target expects and
 * passes the int b along, while the argument the caller supplies is added at the end of the call.
 * The meaning of each field therefore depends entirely on which interface the instance is used
 * through.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Holds captured arguments and forwards them to the matching static target. */
public final class w0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaNotification.Provider.Callback, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer {
    /**
     * Always an int, but its position in the call varies: third for accept, second for
     * onNotificationChanged and the IMediaSession run, first for the controller run.
     */
    public int b;
    public Object c;
    /**
     * Cast to ControllerInfo, MediaSession, List, Bundle, PositionInfo or MediaDescriptionCompat
     * depending on the method, so a filled instance is only valid for the interface whose cast
     * matches.
     */
    public Object d;

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // The consumed value must be a ListenableFuture; any other object causes a
        // ClassCastException here.
        MediaSessionStub.T((MediaSessionImpl) this.c, (MediaSession.ControllerInfo) this.d, this.b, (ListenableFuture) obj);
    }

    @Override // androidx.media3.session.MediaNotification.Provider.Callback
    public void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.d((MediaNotificationManager) this.c, this.b, (MediaSession) this.d, mediaNotification);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.M0((MediaControllerImplBase) this.c, this.b, (List) this.d, iMediaSession, seq);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.k(this.b, (SessionCommand) this.c, (Bundle) this.d, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        // Both fields hold PositionInfo values here, so c and d must be set in the order m
        // expects; swapping them still compiles and casts without error.
        MediaSessionImpl.PlayerListener.m((Player.PositionInfo) this.c, (Player.PositionInfo) this.d, this.b, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.r((MediaSessionLegacyStub) this.c, (MediaDescriptionCompat) this.d, this.b, controllerInfo);
    }
}
