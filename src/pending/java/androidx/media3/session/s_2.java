/*
 * Carries one float c to static helpers in three roles. As a Consumer it applies c to a
 * PlayerWrapper through MediaSessionStub.X for tag 3, or j otherwise. As a ListenerSet.Event it
 * calls MediaControllerImplBase.q0 for tag 0, or c otherwise. As a RemoteControllerTask it ignores
 * the tag and calls MediaSessionImpl.PlayerListener.j.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class s_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int b;
    /**
     * Starts at 0.0f, so the creator must assign it before the object is used, since each method
     * reads it at call time.
     */
    public float c;

    public s_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.b;
        float f = this.c;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 3:
                MediaSessionStub.X(f, playerWrapper);
                return;
            default:
                MediaSessionStub.j(f, playerWrapper);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        float f = this.c;
        Player.Listener listener = (Player.Listener) obj;
        switch (i) {
            case 0:
                MediaControllerImplBase.q0(f, listener);
                return;
            default:
                MediaControllerImplBase.c(f, listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.j(this.c, controllerCb, i);
    }
}
