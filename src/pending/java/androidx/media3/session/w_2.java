package androidx.media3.session;

import android.os.RemoteException;

/** Runs one of several captured calls, chosen by {@code b}, with the arguments held in the other fields. */
public final class w_2 implements MediaControllerImplBase.RemoteSessionTask {
    public MediaControllerImplBase c;
    public int d;
    public int e;
    public final int b;

    public w_2(int id) {
        this.b = id;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // All three branches take the same arguments in the same order; only b picks the target,
        // and any id other than 0 or 1 runs the last.
        switch (this.b) {
            case 0:
                MediaControllerImplBase.D0(this.c, this.d, this.e, iMediaSession, seq);
                break;
            case 1:
                MediaControllerImplBase.u0(this.c, this.d, this.e, iMediaSession, seq);
                break;
            default:
                MediaControllerImplBase.z0(this.c, this.d, this.e, iMediaSession, seq);
                break;
        }
    }
}
