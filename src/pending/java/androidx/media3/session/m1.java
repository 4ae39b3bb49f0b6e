/*
 * The field b holds a Player.Commands value, which here is the payload, not a selector. It goes to
 * MediaControllerStub.l for a controller task, or to MediaSessionImpl.M with the sequence number
 * for a remote controller task.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class m1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public Player.Commands b;

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        MediaControllerStub.l(this.b, controller);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) throws RemoteException {
        MediaSessionImpl.M(this.b, controller, sequence);
    }
}
