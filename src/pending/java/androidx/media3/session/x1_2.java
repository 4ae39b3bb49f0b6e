/*
 * Runs one of three static calls chosen by the constant id in b, each taking four fields plus the
 * boolean c. The Object fields d through g change type per case, so an instance must be filled for
 * the case its id selects.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.session.legacy.MediaSessionManager;

/** Runs one of several captured calls, chosen by {@code b}, with the arguments held in the other fields. */
public final class x1_2 implements Runnable {
    public boolean c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public final int b;

    /**
     * Any id other than 0 or 1 selects the MediaSessionServiceStub call.
     */
    public x1_2(int id) {
        this.b = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                // Here g must be a w0_2 instance, not just any callback, because the cast names
                // that exact class.
                MediaNotificationManager.f((MediaNotificationManager) this.d, (MediaSession) this.e, (shared.ControllerStateHolder) this.f, (w0_2) this.g, this.c);
                break;
            case 1:
                // Unlike the other two cases, the boolean goes third, between e and f, rather than
                // last.
                MediaSessionImpl$1.a((MediaSessionImpl$1) this.d, (MediaSession.MediaItemsWithStartPosition) this.e, this.c, (MediaSession.ControllerInfo) this.f, (Player.Commands) this.g);
                break;
            default:
                MediaSessionService.MediaSessionServiceStub.c((MediaSessionService.MediaSessionServiceStub) this.d, (IMediaController) this.e, (MediaSessionManager.RemoteUserInfo) this.f, (ConnectionRequest) this.g, this.c);
                break;
        }
    }
}
