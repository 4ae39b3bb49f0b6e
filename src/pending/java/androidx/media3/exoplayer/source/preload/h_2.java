package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import s5.y_2;

/**
 * Every branch takes context c; b picks the call, and all values above 1 take the last one.
 */
public final class h_2 implements y_2 {
    public final int b;
    public Context c;

    public h_2(int i) {
        this.b = i;
    }

    @Override // s5.y_2
    public final Object get() {
        switch (this.b) {
            case 0:
                return DefaultPreloadManager.MediaSourceFactorySupplier.a(this.c);
            case 1:
                return DefaultPreloadManager.Builder.a(this.c);
            default:
                return DefaultPreloadManager.Builder.d(this.c);
        }
    }
}
