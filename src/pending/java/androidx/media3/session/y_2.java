/*
 * Wraps one int value in c for four interfaces, using the constant id in b to choose a target only
 * in accept and run. getNotificationId and invoke ignore b and always use the same target.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/** Runs one of several captured calls, chosen by {@code b}, with the value held in {@code c}. */
public final class y_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    public int c;
    /**
     * The id ranges differ per method: accept checks 4 to 6, run checks 1 and 2, and each sends
     * all other ids to its default.
     */
    public final int b;

    public y_2(int id) {
        this.b = id;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // For example, b = 5 calls S here, while the same instance used through run falls to the
        // default d branch.
        int mode = this.b;
        int value = this.c;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (mode) {
            case 4:
                MediaSessionStub.e0(value, playerWrapper);
                break;
            case 5:
                MediaSessionStub.S(value, playerWrapper);
                break;
            case 6:
                MediaSessionStub.r0(value, playerWrapper);
                break;
            // Any id outside 4 to 6, including 1 and 2, ends up calling K.
            default:
                MediaSessionStub.K(value, playerWrapper);
                break;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession session) {
        // The notification id comes from a, called with c and the session; b has no effect on this
        // result.
        return DefaultMediaNotificationProvider.Builder.a(this.c, session);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.I0(this.c, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        int mode = this.b;
        int value = this.c;
        switch (mode) {
            case 1:
                MediaSessionImpl.PlayerListener.b(value, controllerCb, seq);
                break;
            case 2:
                MediaSessionImpl.PlayerListener.u(value, controllerCb, seq);
                break;
            // Ids 0 and 3 to 6 all land here.
            default:
                MediaSessionImpl.PlayerListener.d(value, controllerCb, seq);
                break;
        }
    }
}
