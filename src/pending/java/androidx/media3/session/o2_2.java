/*
 * Runnable that calls MediaSessionLegacyStub$3.b for tag 0, or MediaSessionLegacyStub$3.a for any
 * other tag, with the ints d and e and the PlayerWrapper c, all of which must be set before run.
 */
package androidx.media3.session;

public final class o2_2 implements Runnable {
    public final int b;
    public PlayerWrapper c;
    public int d;
    public int e;

    public o2_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                PlayerWrapper player = this.c;
                MediaSessionLegacyStub$3.b(this.d, this.e, player);
                return;
            default:
                PlayerWrapper player2 = this.c;
                MediaSessionLegacyStub$3.a(this.d, this.e, player2);
                return;
        }
    }
}
