/*
 * Holds two Object fields and a boolean for use as a remote session task or as a session task. In
 * run, the id in b selects the static target and sets the type of e. In the session task, b is
 * ignored, and c and e become a SessionCommand and a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;

import java.util.List;

/** Runs one of several captured calls, chosen by {@code b}, with the arguments held in the other fields. */
public final class z_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public Object c;
    public boolean d;
    /**
     * MediaItem for id 0, AudioAttributes for 1 and a List for any other id when used through the
     * IMediaSession run.
     */
    public Object e;
    public final int b;

    public z_2(int id) {
        this.b = id;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Any id other than 0 or 1, including 2, takes the List-based D call.
        switch (this.b) {
            case 0:
                MediaControllerImplBase.O((MediaControllerImplBase) this.c, (MediaItem) this.e, this.d, iMediaSession, seq);
                break;
            case 1:
                MediaControllerImplBase.F((MediaControllerImplBase) this.c, (AudioAttributes) this.e, this.d, iMediaSession, seq);
                break;
            default:
                MediaControllerImplBase.D((MediaControllerImplBase) this.c, (List) this.e, this.d, iMediaSession, seq);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // The boolean moves from third position to first here, and c is no longer the controller,
        // so an instance filled for run cannot be reused through this method.
        return MediaSessionStub.w0(this.d, (SessionCommand) this.c, (Bundle) this.e, mediaSessionImpl, controllerInfo, seq);
    }
}
