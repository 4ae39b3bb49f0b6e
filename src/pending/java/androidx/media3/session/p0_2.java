/*
 * RemoteSessionTask that passes the controller b and three stored ints to
 * MediaControllerImplBase.h0, along with the binder and the int it receives.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class p0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public MediaControllerImplBase b;
    public int e;
    public int d;
    public int c;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.c;
        int i3 = this.d;
        int i4 = this.e;
        // The ints go in the order c, d, e, which is not the order the fields are declared.
        MediaControllerImplBase.h0(this.b, i2, i3, i4, iMediaSession, i);
    }
}
