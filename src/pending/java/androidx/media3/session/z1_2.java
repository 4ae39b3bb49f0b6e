/*
 * Holds one ControllerStateHolder and runs it either as a remote controller task or as a session
 * task, with the constant id in b selecting the static target. The two interfaces read b against
 * different case lists, so the same id can lead to unrelated targets depending on how the instance
 * is called.
 */
package androidx.media3.session;

import android.os.RemoteException;

/** Runs one of several captured calls, chosen by {@code b}, with the value held in {@code c}. */
public final class z1_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * Passed unchanged as the first argument of every target in both methods.
     */
    public shared.ControllerStateHolder c;
    public final int b;

    public z1_2(int id) {
        this.b = id;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // Ids 0, 1 and 2 have their own targets; any other value, such as 3 or 4, goes to H.
        int mode = this.b;
        shared.ControllerStateHolder controllerStateHolder = this.c;
        switch (mode) {
            case 0:
                MediaSessionImpl.v(controllerStateHolder, controllerCb, seq);
                break;
            case 1:
                MediaSessionImpl.d(controllerStateHolder, controllerCb, seq);
                break;
            case 2:
                MediaSessionImpl.a(controllerStateHolder, controllerCb, seq);
                break;
            default:
                MediaSessionImpl.H(controllerStateHolder, controllerCb, seq);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Only 4 and 5 are matched; 0 through 3 and any other id return L's result. For example, b
        // = 2 calls a through run but L through this method.
        int mode = this.b;
        shared.ControllerStateHolder controllerStateHolder = this.c;
        // The Object returned by the chosen target is passed back unchanged.
        switch (mode) {
            case 4:
                return MediaSessionStub.M(controllerStateHolder, mediaSessionImpl, controllerInfo, seq);
            case 5:
                return MediaSessionStub.v0(controllerStateHolder, mediaSessionImpl, controllerInfo, seq);
            default:
                return MediaSessionStub.L(controllerStateHolder, mediaSessionImpl, controllerInfo, seq);
        }
    }
}
