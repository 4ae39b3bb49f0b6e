/*
 * When run, the stub in c and the player wrapper in d go to one of two static
 * MediaSessionLegacyStub methods: w when b is 0, and l for any other b.
 */
package androidx.media3.session;

public final class j2_2 implements Runnable {
    // Selects which call run() makes.
    public final int b;
    public MediaSessionLegacyStub c;
    public PlayerWrapper d;

    public j2_2(int type) {
        this.b = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaSessionLegacyStub.w(this.c, this.d);
                break;
            default:
                MediaSessionLegacyStub.l(this.c, this.d);
                break;
        }
    }
}
