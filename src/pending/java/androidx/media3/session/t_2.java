/*
 * Carries two ints c and d into four callback roles. A Consumer of PlayerWrapper calls
 * MediaSessionStub.z for tag 3, or s otherwise. A ListenerSet.Event calls
 * MediaControllerImplBase.l. A MediaControllerStub.ControllerTask calls MediaControllerStub.n. A
 * RemoteControllerTask calls MediaSessionImpl.PlayerListener.x. Only accept looks at the tag; the
 * other three roles use c and d alone.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class t_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, Consumer {
    /**
     * Both ints default to 0, and every role passes them as c then d.
     */
    public int c;
    public final int b;
    public int d;

    public t_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.b) {
            case 3:
                MediaSessionStub.z(this.c, this.d, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.s(this.c, this.d, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.l(this.c, this.d, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.n(this.c, this.d, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.PlayerListener.x(this.c, this.d, controllerCb, i);
    }
}
