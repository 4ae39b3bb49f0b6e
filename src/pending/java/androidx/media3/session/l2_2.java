/*
 * Legacy session task holding the stub c and an int d. run passes the stub, the calling controller
 * and d to y when b is 0, or to C for any other b.
 */
package androidx.media3.session;

public final class l2_2 implements MediaSessionLegacyStub.SessionTask {
    // Selects which call run() makes.
    public final int b;
    public MediaSessionLegacyStub c;
    public int d;

    public l2_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controller) {
        switch (this.b) {
            case 0:
                MediaSessionLegacyStub.y(this.c, controller, this.d);
                break;
            default:
                MediaSessionLegacyStub.C(this.c, controller, this.d);
                break;
        }
    }
}
