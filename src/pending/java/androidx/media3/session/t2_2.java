/*
 * Player task that forwards the stub c and the int d, with the player and controller it receives,
 * to a MediaSessionStub helper picked by the tag. As a MediaItemPlayerTask, which also gets an
 * item list, tags 1 and 2 call l and N, and any other tag calls V. As a ControllerPlayerTask, tag
 * 0 calls n and any other tag calls l0.
 */
package androidx.media3.session;

import java.util.List;

public final class t2_2 implements MediaSessionStub.ControllerPlayerTask, MediaSessionStub.MediaItemPlayerTask {
    public final int b;
    public int d;
    public MediaSessionStub c;

    public t2_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        switch (this.b) {
            case 1:
                MediaSessionStub.l(this.c, this.d, playerWrapper, controllerInfo, list);
                return;
            case 2:
                MediaSessionStub.N(this.c, this.d, playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.V(this.c, this.d, playerWrapper, controllerInfo, list);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        switch (this.b) {
            case 0:
                MediaSessionStub.n(this.c, this.d, playerWrapper, controllerInfo);
                return;
            default:
                MediaSessionStub.l0(this.c, this.d, playerWrapper, controllerInfo);
                return;
        }
    }
}
