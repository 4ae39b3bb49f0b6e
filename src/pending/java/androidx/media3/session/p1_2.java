/*
 * Runnable that hands a stored g0_2 and a MediaBrowserServiceCompat.Result to
 * MediaLibraryServiceLegacyStub.d for tag 0, i for tag 1, or p for any other tag.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class p1_2 implements Runnable {
    public final int b;
    /**
     * Both fields start null, so the creator sets them before the runnable executes.
     */
    public com.google.common.util.concurrent.g0_2 c;
    public MediaBrowserServiceCompat.Result d;

    public p1_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaLibraryServiceLegacyStub.d(this.c, this.d);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.i(this.c, this.d);
                return;
            default:
                MediaLibraryServiceLegacyStub.p(this.c, this.d);
                return;
        }
    }
}
