/*
 * Runnable that hands its five fields to MediaSessionLegacyStub.i in the order b, c, d, e, f. This
 * differs from the order in which they are declared.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

public final class m2_2 implements Runnable {
    public MediaSessionLegacyStub b;
    public MediaSessionManager.RemoteUserInfo d;
    public MediaSessionLegacyStub.SessionTask e;
    public int c;
    public boolean f;

    @Override // java.lang.Runnable
    public final void run() {
        MediaSessionLegacyStub.i(this.b, this.c, this.d, this.e, this.f);
    }
}
