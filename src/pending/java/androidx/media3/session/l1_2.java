/*
 * A String c, an int d and LibraryParams e are always passed in that order. On the controller side
 * they go to a MediaControllerStub helper chosen by b. On the session side they go to
 * MediaLibrarySessionImpl.N, whatever b is.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class l1_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    // Selects which call run(MediaControllerImplBase) makes.
    public final int b;
    public String c;
    public MediaLibraryService.LibraryParams e;
    public int d;

    public l1_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        switch (this.b) {
            case 0:
                // Both branches cast the controller to MediaBrowserImplBase. So this task needs a
                // browser controller and throws ClassCastException on any other controller type.
                MediaControllerStub.r(this.c, this.d, this.e, (MediaBrowserImplBase) controller);
                break;
            default:
                MediaControllerStub.c(this.c, this.d, this.e, (MediaBrowserImplBase) controller);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int seq) throws RemoteException {
        MediaLibrarySessionImpl.N(this.c, this.d, this.e, controller, seq);
    }
}
