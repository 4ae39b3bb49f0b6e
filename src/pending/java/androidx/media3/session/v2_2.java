package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

/** Holds captured arguments and forwards them to the matching static target. */
public final class v2_2 implements ConnectedControllersManager.AsyncCommand {
    public MediaSessionStub.SessionTask a;
    public MediaSessionImpl b;
    public MediaSession.ControllerInfo c;
    public int d;

    @Override // androidx.media3.session.ConnectedControllersManager.AsyncCommand
    public final ListenableFuture run() {
        // Fields are read when run is called, not when they are set, so writes made before then
        // change what is passed.
        return MediaSessionStub.O(this.a, this.b, this.c, this.d);
    }
}
