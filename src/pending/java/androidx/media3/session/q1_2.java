/*
 * Runnable that passes a Bundle, the legacy stub, a ControllerInfo, a Result and a String to
 * MediaLibraryServiceLegacyStub.e for tag 0, m for tag 1, or g for any other tag.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class q1_2 implements Runnable {
    public final int b;
    public Bundle g;
    public MediaLibraryServiceLegacyStub c;
    public MediaSession.ControllerInfo e;
    public String d;
    public MediaBrowserServiceCompat.Result f;

    public q1_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                // The helpers take their arguments in the order g, c, e, f, d, so the Bundle comes
                // first and the String last, unlike the field order.
                MediaLibraryServiceLegacyStub.e(this.g, this.c, this.e, this.f, this.d);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.m(this.g, this.c, this.e, this.f, this.d);
                return;
            default:
                MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub = this.c;
                MediaSession.ControllerInfo controllerInfo = this.e;
                MediaBrowserServiceCompat.Result result = this.f;
                MediaLibraryServiceLegacyStub.g(this.g, mediaLibraryServiceLegacyStub, controllerInfo, result, this.d);
                return;
        }
    }
}
