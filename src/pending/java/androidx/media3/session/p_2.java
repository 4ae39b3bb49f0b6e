/*
 * Callback bound to one MediaControllerImplBase that can act in four roles: a Consumer of
 * MediaController.Listener, a ListenerSet.Event or IterationFinishedEvent over Player.Listener,
 * and a RemoteSessionTask against the session binder. The constructor tag b decides which static
 * helper each entry point calls. The controller c is the only other state it passes along. A tag
 * with no case in the method being called reaches that method's default helper, so the tag has to
 * match the interface through which the instance is used.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class p_2 implements ListenerSet.Event, Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
    /**
     * The constructor does not set this, so it must hold the controller before any callback runs;
     * each branch passes it on as it is.
     */
    public MediaControllerImplBase c;
    public final int b;

    public p_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Tags 1, 2 and 20 have their own cases. Every other tag, including the ones used by run,
        // calls u.
        int i = this.b;
        MediaControllerImplBase mediaControllerImplBase = this.c;
        MediaController.Listener listener = (MediaController.Listener) obj;
        switch (i) {
            case 1:
                MediaControllerImplBase.W0(mediaControllerImplBase, listener);
                return;
            case 2:
                MediaControllerImplBase.L(mediaControllerImplBase, listener);
                return;
            case 20:
                MediaControllerImplBase.H0(mediaControllerImplBase, listener);
                return;
            default:
                MediaControllerImplBase.u(mediaControllerImplBase, listener);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        MediaControllerImplBase mediaControllerImplBase = this.c;
        Player.Listener listener = (Player.Listener) obj;
        // Only tag 0 has its own case; any other tag calls n0.
        switch (i) {
            case 0:
                MediaControllerImplBase.v(mediaControllerImplBase, listener);
                return;
            default:
                MediaControllerImplBase.n0(mediaControllerImplBase, listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.b;
        MediaControllerImplBase mediaControllerImplBase = this.c;
        // Tags 3 to 17 have their own cases except 11. Tag 11 and any other value reach the
        // default n.
        switch (i2) {
            case 3:
                MediaControllerImplBase.B(mediaControllerImplBase, iMediaSession, i);
                return;
            case 4:
                MediaControllerImplBase.S(mediaControllerImplBase, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.f(mediaControllerImplBase, iMediaSession, i);
                return;
            case 6:
                MediaControllerImplBase.Q0(mediaControllerImplBase, iMediaSession, i);
                return;
            case 7:
                MediaControllerImplBase.C(mediaControllerImplBase, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.r(mediaControllerImplBase, iMediaSession, i);
                return;
            case 9:
                MediaControllerImplBase.z(mediaControllerImplBase, iMediaSession, i);
                return;
            case 10:
                MediaControllerImplBase.K(mediaControllerImplBase, iMediaSession, i);
                return;
            case 12:
                MediaControllerImplBase.k(mediaControllerImplBase, iMediaSession, i);
                return;
            case 13:
                MediaControllerImplBase.q1(mediaControllerImplBase, iMediaSession, i);
                return;
            case 14:
                MediaControllerImplBase.m0(mediaControllerImplBase, iMediaSession, i);
                return;
            case 15:
                MediaControllerImplBase.L0(mediaControllerImplBase, iMediaSession, i);
                return;
            case 16:
                MediaControllerImplBase.s(mediaControllerImplBase, iMediaSession, i);
                return;
            case 17:
                MediaControllerImplBase.Z0(mediaControllerImplBase, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.n(mediaControllerImplBase, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplBase.F0(this.c, (Player.Listener) obj, flagSet);
    }
}
