/*
 * Remote session task that passes the controller b, the flag c, the int d, the session interface
 * and the sequence number to MediaControllerImplBase.l1.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class o0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public MediaControllerImplBase b;
    public int d;
    public boolean c;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iSession, int sequence) throws RemoteException {
        MediaControllerImplBase.l1(this.b, this.c, this.d, iSession, sequence);
    }
}
