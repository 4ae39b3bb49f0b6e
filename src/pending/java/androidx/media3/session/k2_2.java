/*
 * Runnable that calls a static MediaSessionLegacyStub method on the stub in c: e when b is 0, and
 * t for any other b. c must be set before run is called.
 */
package androidx.media3.session;

public final class k2_2 implements Runnable {
    // Selects which call run() makes.
    public final int b;
    public MediaSessionLegacyStub c;

    public k2_2(int type) {
        this.b = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaSessionLegacyStub.e(this.c);
                break;
            default:
                MediaSessionLegacyStub.t(this.c);
                break;
        }
    }
}
