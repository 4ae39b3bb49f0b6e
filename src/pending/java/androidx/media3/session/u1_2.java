/*
 * Runnable that calls MediaLibrarySessionImpl.S for tag 0, or O for any other tag, passing the
 * session c, the g0_2 d and the ControllerInfo e, which must all be set first.
 */
package androidx.media3.session;

public final class u1_2 implements Runnable {
    public final int b;
    public com.google.common.util.concurrent.g0_2 d;
    public MediaLibrarySessionImpl c;
    public MediaSession.ControllerInfo e;

    public u1_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaLibrarySessionImpl.S(this.c, this.d, this.e);
                return;
            default:
                MediaLibrarySessionImpl.O(this.c, this.d, this.e);
                return;
        }
    }
}
