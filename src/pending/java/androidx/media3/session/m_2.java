/*
 * Runnable that pairs a MediaControllerHolder c with a MediaController d. When b is 0 it calls
 * MediaController.Builder.a, and for any other b it calls MediaControllerHolder.i.
 */
package androidx.media3.session;

public final class m_2 implements Runnable {
    // Selects which call run() makes.
    public final int b;
    public MediaControllerHolder c;
    public MediaController d;

    public m_2(int type) {
        this.b = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                MediaController.Builder.a(this.c, this.d);
                break;
            default:
                MediaControllerHolder.i(this.c, this.d);
                break;
        }
    }
}
