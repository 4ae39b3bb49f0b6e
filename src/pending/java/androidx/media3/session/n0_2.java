/*
 * Two objects, d and e, and two flags, b and c, are forwarded through whichever of three
 * interfaces is called. There is no selector field, so how d and e are cast depends on the entry
 * point.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class n0_2 implements Consumer, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public Object d;
    public Object e;
    public boolean b;
    public boolean c;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object argument) {
        MediaControllerImplBase.q((MediaControllerImplBase) this.d, (Bundle) this.e, this.b, this.c, (MediaController.Listener) argument);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) throws RemoteException {
        // On the session side, d is a SessionPositionInfo and e a ControllerInfo, and both flags
        // are passed before e.
        MediaSessionImpl.p((SessionPositionInfo) this.d, this.b, this.c, (MediaSession.ControllerInfo) this.e, controller, sequence);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.c((MediaSessionLegacyStub) this.d, (MediaItem) this.e, this.b, this.c, controller);
    }
}
