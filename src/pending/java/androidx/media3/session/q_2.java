/*
 * Holds an untyped target c and a float d for two kinds of task. As a
 * MediaSessionLegacyStub.SessionTask it casts c to MediaSessionLegacyStub and calls B, whatever
 * the tag. As a RemoteSessionTask it casts c to MediaControllerImplBase, and the tag picks i1, f0
 * or P.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class q_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    /**
     * Its runtime type must match the interface in use, or the cast throws ClassCastException.
     */
    public Object c;
    public float d;
    public final int b;

    public q_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.B((MediaSessionLegacyStub) this.c, this.d, controllerInfo);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.b) {
            case 0:
                MediaControllerImplBase.i1((MediaControllerImplBase) this.c, this.d, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.f0((MediaControllerImplBase) this.c, this.d, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.P((MediaControllerImplBase) this.c, this.d, iMediaSession, i);
                return;
        }
    }
}
