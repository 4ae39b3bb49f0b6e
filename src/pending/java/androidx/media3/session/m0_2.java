/*
 * One PlaybackException, held in c, is delivered either to a Player.Listener through a ListenerSet
 * event or to a remote controller through a session task. invoke picks among four helpers by b.
 * Values 0 and 1 go to MediaControllerImplBase. Value 2 and any other value go to
 * MediaControllerImplLegacy.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class m0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    // Selects which listener call invoke() makes.
    public final int b;
    public PlaybackException c;

    public m0_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object argument) {
        int type = this.b;
        PlaybackException playbackException = this.c;
        Player.Listener listener = (Player.Listener) argument;
        switch (type) {
            case 0:
                MediaControllerImplBase.N(playbackException, listener);
                break;
            case 1:
                MediaControllerImplBase.o(playbackException, listener);
                break;
            case 2:
                MediaControllerImplLegacy.i(playbackException, listener);
                break;
            default:
                MediaControllerImplLegacy.b(playbackException, listener);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) {
        // b is ignored here. Every session-side call passes the exception, the controller and the
        // sequence number to PlayerListener.c.
        MediaSessionImpl.PlayerListener.c(this.c, controller, sequence);
    }
}
