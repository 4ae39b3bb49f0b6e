/*
 * Each call casts the captured value c to the type the branch needs and passes it, with the call's
 * own arguments, to a static helper in the session or controller classes. The integer b is fixed
 * at construction and picks the branch. c is assigned afterwards and is read on every call. So c
 * must be set before any run or accept call, and its type must match what the branch casts to, or
 * the cast throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Rating;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;

public final class j1_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, MediaSessionStub.ControllerPlayerTask, Consumer {
    // Selects which call the methods below make.
    public final int b;
    /**
     * Captured argument. For example, when b is 4, the remote-controller run needs a Tracks here.
     * A null passes every cast and is handed on as null.
     */
    public Object c;

    public j1_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object argument) {
        // accept has no switch, so b is ignored. Every call treats c as a MediaController and
        // pairs it with the listener passed in.
        MediaController.a((MediaController) this.c, (MediaController.Listener) argument);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controller, int sequence) {
        switch (this.b) {
            case 2:
                MediaSessionImpl.s((MediaSessionImpl) this.c, controller, sequence);
                break;
            case 3:
                MediaSessionImpl.PlayerListener.v((DeviceInfo) this.c, controller, sequence);
                break;
            case 4:
                MediaSessionImpl.PlayerListener.w((Tracks) this.c, controller, sequence);
                break;
            // Every b other than 2, 3 or 4 lands here, including 0 and 1, and c is read as a
            // VideoSize.
            default:
                MediaSessionImpl.PlayerListener.o((VideoSize) this.c, controller, sequence);
                break;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase controller) {
        int type = this.b;
        Object value = this.c;
        switch (type) {
            case 0:
                MediaControllerStub.j((ConnectionState) value, controller);
                break;
            // Only b equal to 0 reads c as a ConnectionState. Any other value, such as 1, reads it
            // as SessionPositionInfo.
            default:
                MediaControllerStub.v((SessionPositionInfo) value, controller);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl instance, MediaSession.ControllerInfo controller, int sequence) {
        int type = this.b;
        Object value = this.c;
        switch (type) {
            case 6:
                return MediaSessionStub.d0((Rating) value, instance, controller, sequence);
            case 7:
                return MediaSessionStub.Z((MediaLibraryService.LibraryParams) value, (MediaLibrarySessionImpl) instance, controller, sequence);
            // Here c holds another ControllerPlayerTask, so one session task wraps a player task.
            // A0's result is returned as is.
            default:
                return MediaSessionStub.A0((MediaSessionStub.ControllerPlayerTask) value, instance, controller, sequence);
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller) {
        MediaSessionStub.k0((Consumer) this.c, playerWrapper, controller);
    }
}
