/*
 * The int c, the payload d and the controller go to MediaControllerStub.m when b is 0, and to
 * MediaControllerStub.o for any other b.
 */
package androidx.media3.session;

public final class k1 implements MediaControllerStub.ControllerTask {
    // Selects which call run() makes.
    public final int b;
    public shared.TaskPayload d;
    /**
     * In both branches c is passed ahead of d.
     */
    public int c;

    public k1(int type) {
        this.b = type;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        switch (this.b) {
            case 0:
                MediaControllerStub.m(this.c, this.d, controller);
                break;
            default:
                MediaControllerStub.o(this.c, this.d, controller);
                break;
        }
    }
}
