/*
 * SessionCommands in b and Player.Commands in c are forwarded together, b first. They go to
 * MediaControllerStub.s for a controller task, or to MediaSessionImpl.I with the sequence number
 * for a remote controller task.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class o1_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public Player.Commands c;
    public SessionCommands b;

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        MediaControllerStub.s(this.b, this.c, controller);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) throws RemoteException {
        MediaSessionImpl.I(this.b, this.c, controller, sequence);
    }
}
