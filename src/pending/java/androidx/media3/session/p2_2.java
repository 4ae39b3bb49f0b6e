/*
 * Runnable that calls MediaSessionService.d for tag 0, or MediaSessionService.c for any other tag,
 * passing the service c and the session d, which must be set before run.
 */
package androidx.media3.session;

public final class p2_2 implements Runnable {
    public final int b;
    public MediaSession d;
    public MediaSessionService c;

    public p2_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaSessionService.d(this.c, this.d);
                return;
            default:
                MediaSessionService.c(this.c, this.d);
                return;
        }
    }
}
