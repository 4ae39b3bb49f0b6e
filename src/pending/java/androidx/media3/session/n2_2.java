/*
 * Runnable that passes its five fields to MediaSessionLegacyStub$1.a in the order b, c, d, e, f.
 */
package androidx.media3.session;

public final class n2_2 implements Runnable {
    public MediaSessionLegacyStub$1 b;
    public MediaSession.MediaItemsWithStartPosition c;
    public MediaSession.ControllerInfo f;
    public boolean d;
    public boolean e;

    @Override // java.lang.Runnable
    public final void run() {
        MediaSessionLegacyStub$1.a(this.b, this.c, this.d, this.e, this.f);
    }
}
