package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.common.base.Supplier;

/**
 * Supplier that calls one of three static methods with the stored context c, chosen by b. Mode 0
 * uses MediaSourceFactorySupplier, and the other modes use one of two Builder methods.
 */
public final class h_2 implements Supplier {
    public final int b;
    public Context c;

    public h_2(int i) {
        this.b = i;
    }

    @Override // Supplier
    public final Object get() {
        switch (this.b) {
            case 0:
                return DefaultPreloadManager.MediaSourceFactorySupplier.a(this.c);
            case 1:
                return DefaultPreloadManager.Builder.a(this.c);
            // Any b above 1, or below 0, reaches this branch.
            default:
                return DefaultPreloadManager.Builder.d(this.c);
        }
    }
}
