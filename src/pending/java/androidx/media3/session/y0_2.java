/*
 * Carries an int, a long and one Object so the same shape can serve as a session task, a remote
 * session task or a player task. The int and long always travel together as b then c; only d
 * changes type per interface.
 */
package androidx.media3.session;

import android.os.RemoteException;

/** Holds captured arguments and forwards them to the matching static target. */
public final class y0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask, MediaSessionStub.SessionTask {
    public int b;
    public long c;
    /**
     * Cast to ControllerStateHolder, MediaControllerImplBase or MediaSessionStub depending on the
     * method called, and a mismatch throws ClassCastException.
     */
    public Object d;

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Returns whatever C produces unchanged; the caller receives it as a plain Object.
        return MediaSessionStub.C((shared.ControllerStateHolder) this.d, this.b, this.c, mediaSessionImpl, controllerInfo, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.E0((MediaControllerImplBase) this.d, this.b, this.c, iMediaSession, seq);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.R((MediaSessionStub) this.d, this.b, this.c, playerWrapper, controllerInfo);
    }
}
