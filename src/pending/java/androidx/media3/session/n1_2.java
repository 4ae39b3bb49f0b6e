/*
 * An int c and an object d go to controller-stub or session-listener helpers chosen by b. As a
 * Consumer, they go to MediaSessionStub.p together with the incoming ListenableFuture. The
 * controller run reads b as 0 or any other value. The remote-controller run reads 2, 3 or any
 * other value.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

public final class n1_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, Consumer {
    // Selects which call the run methods make.
    public final int b;
    public Object d;
    public int c;

    public n1_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object argument) {
        // b is ignored here. d must be a ControllerInfo, and the incoming argument a
        // ListenableFuture.
        MediaSessionStub.p((MediaSession.ControllerInfo) this.d, this.c, (ListenableFuture) argument);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        switch (this.b) {
            case 0:
                MediaControllerStub.q(this.c, (SessionError) this.d, controller);
                break;
            default:
                MediaControllerStub.t(this.c, (PendingIntent) this.d, controller);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) {
        switch (this.b) {
            case 2:
                MediaSessionImpl.PlayerListener.p(this.c, (PlayerWrapper) this.d, controller, sequence);
                break;
            case 3:
                // Branch 3 passes d before c, unlike branch 2 and the default.
                MediaSessionImpl.PlayerListener.i((Timeline) this.d, this.c, controller, sequence);
                break;
            default:
                MediaSessionImpl.PlayerListener.l((MediaItem) this.d, this.c, controller, sequence);
                break;
        }
    }
}
