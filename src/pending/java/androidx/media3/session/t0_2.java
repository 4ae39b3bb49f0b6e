/*
 * Runnable that calls MediaControllerImplBase.x0 with the controller b, the g0_2 c and the int d,
 * in that order.
 */
package androidx.media3.session;

public final class t0_2 implements Runnable {
    public MediaControllerImplBase b;
    public int d;
    public com.google.common.util.concurrent.g0_2 c;

    @Override // java.lang.Runnable
    public final void run() {
        MediaControllerImplBase.x0(this.b, this.c, this.d);
    }
}
