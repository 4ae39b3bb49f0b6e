/*
 * Task with no tag: the stub b and the ints c and d are forwarded unchanged whichever of its three
 * interfaces is used. As a Consumer it calls I. As a MediaItemPlayerTask it calls o0 with the
 * controller and the item list. As a ControllerPlayerTask it calls W.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class q2 implements MediaSessionStub.ControllerPlayerTask, MediaSessionStub.MediaItemPlayerTask, Consumer {
    public MediaSessionStub b;
    public int c;
    public int d;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.I(this.b, this.c, this.d, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.o0(this.b, this.c, this.d, playerWrapper, controllerInfo, list);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.W(this.b, this.c, this.d, playerWrapper, controllerInfo);
    }
}
