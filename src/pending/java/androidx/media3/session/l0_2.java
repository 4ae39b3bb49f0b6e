/*
 * Runnable that calls a static MediaControllerImplBase helper on the controller in c: V when b is
 * 0, and T for any other b.
 */
package androidx.media3.session;

public final class l0_2 implements Runnable {
    // Selects which call run() makes.
    public final int b;
    public MediaControllerImplBase c;

    public l0_2(int type) {
        this.b = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaControllerImplBase.V(this.c);
                break;
            default:
                MediaControllerImplBase.T(this.c);
                break;
        }
    }
}
