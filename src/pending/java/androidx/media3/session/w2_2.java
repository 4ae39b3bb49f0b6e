package androidx.media3.session;

import androidx.media3.common.MediaItem;

/** Runs one of several captured calls, chosen by {@code b}, with the item held in {@code c}. */
public final class w2_2 implements MediaSessionStub.SessionTask {
    public MediaItem c;
    public final int b;

    public w2_2(int id) {
        this.b = id;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Mode and item are copied to locals once, so every branch in this call sees the same pair
        // of values.
        int mode = this.b;
        MediaItem mediaItem = this.c;
        switch (mode) {
            case 0:
                return MediaSessionStub.g0(mediaItem, mediaSessionImpl, controllerInfo, seq);
            case 1:
                return MediaSessionStub.k(mediaItem, mediaSessionImpl, controllerInfo, seq);
            // Any mode other than 0 or 1 lands here, including values no caller names.
            default:
                return MediaSessionStub.c(mediaItem, mediaSessionImpl, controllerInfo, seq);
        }
    }
}
