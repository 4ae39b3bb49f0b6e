/*
 * Runnable with three untyped slots c, d and e whose meaning depends on the tag. Each case casts
 * the slots to the parameter types of one static helper in MediaLibraryServiceLegacyStub,
 * MediaLibrarySessionImpl, MediaSessionImpl, its MediaPlayPauseKeyHandler or MediaSessionStub.
 * Tags 0 to 4 have their own cases, and any other value runs MediaSessionStub.v.
 */
package androidx.media3.session;

import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

public final class r1 implements Runnable {
    /**
     * The slots must hold objects of the types that the tag's case casts to. A mismatch fails with
     * ClassCastException when run executes.
     */
    public Object c;
    public Object d;
    public Object e;
    public final int b;

    public r1(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaLibraryServiceLegacyStub.c((MediaLibraryServiceLegacyStub) this.c, (MediaSession.ControllerInfo) this.d, (String) this.e);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.o((com.google.common.util.concurrent.g0_2) this.c, (com.google.common.util.concurrent.m0_2) this.d, (MediaItem) this.e);
                return;
            case 2:
                MediaLibrarySessionImpl.R((MediaLibrarySessionImpl) this.c, (MediaSession.ControllerInfo) this.d, (String) this.e);
                return;
            case 3:
                MediaSessionImpl.D((MediaSessionImpl) this.c, (MediaSession.ControllerInfo) this.d, (Runnable) this.e);
                return;
            case 4:
                MediaSessionImpl.MediaPlayPauseKeyHandler.a((MediaSessionImpl.MediaPlayPauseKeyHandler) this.c, (MediaSession.ControllerInfo) this.d, (KeyEvent) this.e);
                return;
            default:
                MediaSessionStub.v((MediaSessionImpl) this.c, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.d, (MediaSession.MediaItemsWithStartPosition) this.e);
                return;
        }
    }
}
