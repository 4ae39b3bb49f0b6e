/*
 * Carries one boolean c to static helpers in three roles. As a Consumer it applies c to a
 * PlayerWrapper through MediaSessionStub. As a RemoteControllerTask it sends c to a ControllerCb
 * through MediaSessionImpl.PlayerListener. As a ListenerSet.Event it passes c to
 * MediaControllerImplBase.K0. The tag b picks the helper in the first two roles; the event role
 * ignores it.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class q0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    /**
     * Defaults to false until the creator assigns it. Each method reads it at call time.
     */
    public boolean c;
    public final int b;

    public q0_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.b;
        boolean z = this.c;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 4:
                MediaSessionStub.y0(z, playerWrapper);
                return;
            case 5:
                MediaSessionStub.F(z, playerWrapper);
                return;
            default:
                MediaSessionStub.a0(z, playerWrapper);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.K0(this.c, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int i2 = this.b;
        boolean z = this.c;
        switch (i2) {
            case 1:
                MediaSessionImpl.PlayerListener.q(z, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.PlayerListener.n(z, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.y(z, controllerCb, i);
                return;
        }
    }
}
