/*
 * Runnable that passes the session c, the g0_2 d, the ControllerInfo e and the int f to
 * MediaLibrarySessionImpl.Q for tag 0, or P for any other tag.
 */
package androidx.media3.session;

public final class t1_2 implements Runnable {
    public final int b;
    public com.google.common.util.concurrent.g0_2 d;
    public MediaLibrarySessionImpl c;
    public MediaSession.ControllerInfo e;
    public int f;

    public t1_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaLibrarySessionImpl.Q(this.c, this.d, this.e, this.f);
                return;
            default:
                MediaLibrarySessionImpl.P(this.c, this.d, this.e, this.f);
                return;
        }
    }
}
