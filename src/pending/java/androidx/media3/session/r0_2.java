/*
 * Consumer of MediaController.Listener that forwards the controller c, the booleans d and e and
 * the int f to MediaControllerImplBase.m1 for tag 0, or c0 for any other tag.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class r0_2 implements Consumer {
    public final int b;
    /**
     * The constructor leaves these fields unset, so they must be filled before accept runs.
     */
    public MediaControllerImplBase c;
    public boolean d;
    public boolean e;
    public int f;

    public r0_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.b) {
            case 0:
                MediaControllerImplBase.m1(this.c, this.d, this.e, this.f, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplBase.c0(this.c, this.d, this.e, this.f, (MediaController.Listener) obj);
                return;
        }
    }
}
