package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

/** Holds captured arguments and forwards them to the matching static target. */
public final class x_2 implements MediaControllerImplBase.RemoteSessionTask {
    public MediaControllerImplBase b;
    public List c;
    public int d;
    public long e;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // d is an int index and e a long. The list in c is passed as held; this class does not
        // copy it.
        MediaControllerImplBase.N0(this.b, this.c, this.d, this.e, iMediaSession, seq);
    }
}
