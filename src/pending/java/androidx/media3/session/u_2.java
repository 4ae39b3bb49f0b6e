/*
 * Multi-role callback whose only data is the tag b, which picks the action in each of its seven
 * interfaces. As a Consumer it drives a PlayerWrapper directly (mute, pause, seeks, stop, prepare
 * or clear) or through a MediaSessionStub helper. The other roles call a notification id helper, a
 * Player.Listener helper, a controller hook for the first rendered frame, a controller callback, a
 * media item helper, or MediaUtils to set items with a start position.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class u_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, MediaSessionStub.MediaItemPlayerTask, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int b;

    public u_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Tags 6 to 15 and 18 to 21 have cases. Any value without a case, such as 16 or 17, clears
        // the player's media items.
        switch (this.b) {
            case 6:
                ((PlayerWrapper) obj).mute();
                return;
            case 7:
                ((PlayerWrapper) obj).pause();
                return;
            case 8:
                ((PlayerWrapper) obj).seekToNextMediaItem();
                return;
            case 9:
                MediaSessionStub.r((PlayerWrapper) obj);
                return;
            case 10:
                ((PlayerWrapper) obj).seekBack();
                return;
            case 11:
                ((PlayerWrapper) obj).seekToPrevious();
                return;
            case 12:
                ((PlayerWrapper) obj).seekToPreviousMediaItem();
                return;
            case 13:
                ((PlayerWrapper) obj).seekForward();
                return;
            case 14:
                ((PlayerWrapper) obj).seekToNext();
                return;
            case 15:
                MediaSessionStub.t0((PlayerWrapper) obj);
                return;
            case 18:
                MediaSessionStub.j0((PlayerWrapper) obj);
                return;
            case 19:
                ((PlayerWrapper) obj).stop();
                return;
            case 20:
                ((PlayerWrapper) obj).unmute();
                return;
            case 21:
                ((PlayerWrapper) obj).prepare();
                return;
            default:
                ((PlayerWrapper) obj).clearMediaItems();
                return;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        // Tag 23 uses DefaultMediaNotificationProvider.b and any other tag uses the Builder's b.
        // The int either helper returns is passed back unchanged.
        switch (this.b) {
            case 23:
                return DefaultMediaNotificationProvider.b(mediaSession);
            default:
                return DefaultMediaNotificationProvider.Builder.b(mediaSession);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        Player.Listener listener = (Player.Listener) obj;
        // Tag 0 calls a0 and any other tag calls G, each with the listener.
        switch (i) {
            case 0:
                MediaControllerImplBase.a0(listener);
                return;
            default:
                MediaControllerImplBase.G(listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Tag 2 calls onRenderedFirstFrame on the controller; any other tag goes to
        // MediaControllerStub.p.
        switch (this.b) {
            case 2:
                mediaControllerImplBase.onRenderedFirstFrame();
                return;
            default:
                MediaControllerStub.p(mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.onRenderedFirstFrame(i);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Tag 16 calls U and any other tag calls D0, each with the player, the controller and the
        // item list.
        switch (this.b) {
            case 16:
                MediaSessionStub.U(playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.D0(playerWrapper, controllerInfo, list);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
