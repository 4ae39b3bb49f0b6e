package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Runnable that calls one of two static BasePreloadManager methods chosen by b, passing the
 * manager c, the media source d and the predicate e in that order.
 */
public final class a_2 implements Runnable {
    public final int b;
    public BasePreloadManager c;
    public MediaSource d;
    public Predicate e;

    public a_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                BasePreloadManager.a(this.c, this.d, this.e);
                return;
            // Any b other than 0 takes this branch.
            default:
                BasePreloadManager.h(this.c, this.d, this.e);
                return;
        }
    }
}
