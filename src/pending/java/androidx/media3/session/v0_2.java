/*
 * Holds up to four values for use as either a Consumer or a MediaSessionImpl.RemoteControllerTask,
 * casting the Object fields to the types each entry point's static target needs.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

/** Holds captured arguments and forwards them to the matching static target. */
public final class v0_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
    public int b;
    /**
     * Cast to MediaControllerImplBase by accept but to MediaLibrarySessionImpl by run, so an
     * instance must be filled for the one interface it is used through, or the cast throws
     * ClassCastException.
     */
    public Object c;
    public Object d;
    public Object e;

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplBase.k1((MediaControllerImplBase) this.c, (SessionCommand) this.d, (Bundle) this.e, this.b, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        MediaLibrarySessionImpl.V((MediaLibrarySessionImpl) this.c, (String) this.d, this.b, (MediaLibraryService.LibraryParams) this.e, controllerCb, seq);
    }
}
