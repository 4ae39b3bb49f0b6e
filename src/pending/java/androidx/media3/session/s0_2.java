/*
 * RemoteSessionTask that forwards the controller b, the MediaItem c and the long d, plus the
 * binder and int it is given, to MediaControllerImplBase.e. The fields must be set beforehand.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class s0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public MediaControllerImplBase b;
    public MediaItem c;
    public long d;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.e(this.b, this.c, this.d, iMediaSession, i);
    }
}
