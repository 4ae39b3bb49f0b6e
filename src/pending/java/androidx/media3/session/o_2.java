/*
 * Serves MediaControllerImplBase as two kinds of callback: a ListenerSet.Event delivered to each
 * Player.Listener, and a RemoteSessionTask run against the session binder. The final tag b, set in
 * the constructor, picks which static helper gets the controller c and the int d. Tags 3, 4, 6, 7
 * and 9 have invoke cases, and tags 0, 1, 2, 5 and 8 have run cases. A tag with no case in the
 * method being called reaches that method's default branch.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    /**
     * The constructor leaves c and d unset, so they must be assigned before the object is handed
     * to a listener set or a session call.
     */
    public MediaControllerImplBase c;
    public final int b;
    public int d;

    public o_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.b) {
            case 3:
                MediaControllerImplBase.U0(this.c, this.d, (Player.Listener) obj);
                return;
            case 4:
                MediaControllerImplBase.B0(this.c, this.d, (Player.Listener) obj);
                return;
            case 6:
                MediaControllerImplBase.E(this.c, this.d, (Player.Listener) obj);
                return;
            case 7:
                MediaControllerImplBase.g1(this.c, this.d, (Player.Listener) obj);
                return;
            case 9:
                MediaControllerImplBase.S0(this.c, this.d, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.b0(this.c, this.d, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.b) {
            case 0:
                MediaControllerImplBase.g(this.c, this.d, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.b(this.c, this.d, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.U(this.c, this.d, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.r0(this.c, this.d, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.t(this.c, this.d, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.Y0(this.c, this.d, iMediaSession, i);
                return;
        }
    }
}
