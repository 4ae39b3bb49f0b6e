package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/** Holds captured arguments and forwards them to the matching static target. */
public final class x2_2 implements Consumer {
    public int b;
    public int c;
    public int d;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The three ints go out in field order b, c, d, ahead of the wrapper.
        MediaSessionStub.y(this.b, this.c, this.d, (PlayerWrapper) obj);
    }
}
