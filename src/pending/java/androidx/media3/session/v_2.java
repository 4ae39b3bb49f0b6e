/*
 * Pairs a MediaControllerImplBase with a boolean and uses them either as a ListenerSet event for
 * each Player.Listener or as a task sent to the remote IMediaSession. The constant id in b picks
 * the static target inside each entry point, and c and d are passed first, in that order, every
 * time.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Runs one of several captured calls, chosen by {@code b}, with the arguments held in the other fields. */
public final class v_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public MediaControllerImplBase c;
    public boolean d;
    /**
     * Fixed at construction, so an instance keeps one target for its whole life, but each
     * interface reads it against its own case list.
     */
    public final int b;

    public v_2(int id) {
        this.b = id;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only 1 is matched here; any other id, including 0 and 2, falls through to h.
        switch (this.b) {
            case 1:
                MediaControllerImplBase.X0(this.c, this.d, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.h(this.c, this.d, (Player.Listener) obj);
                break;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Only 0 and 2 are matched here, so an id of 1 that picks X0 in invoke reaches o1 through
        // this path.
        switch (this.b) {
            case 0:
                MediaControllerImplBase.i(this.c, this.d, iMediaSession, seq);
                break;
            case 2:
                MediaControllerImplBase.i0(this.c, this.d, iMediaSession, seq);
                break;
            default:
                MediaControllerImplBase.o1(this.c, this.d, iMediaSession, seq);
                break;
        }
    }
}
