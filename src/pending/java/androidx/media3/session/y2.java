package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/** Holds the captured button and forwards it to the matching static target. */
public final class y2 implements MediaSessionStub.SessionTask, Consumer {
    /**
     * Both roles use the same button: as a consumer it is paired with a wrapper, and as a task
     * with the session, controller and sequence.
     */
    public CommandButton b;

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.p0(this.b, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.s0(this.b, mediaSessionImpl, controllerInfo, seq);
    }
}
