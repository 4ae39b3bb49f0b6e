package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;

/**
 * Runnable that, in mode 0, hands a DownloadCallback and a Consumer to a static DownloadCallback
 * method. In any other mode it hands a PreloadMediaSource and a Timeline to a static
 * PreloadMediaSource method.
 */
public final class o_2 implements Runnable {
    public final int b;
    /**
     * c and d are untyped, so their types are checked only by the casts when run executes.
     */
    public Object c;
    public Object d;

    public o_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                PreCacheHelper.DownloadCallback.b((PreCacheHelper.DownloadCallback) this.c, (Consumer) this.d);
                return;
            default:
                PreloadMediaSource.f((PreloadMediaSource) this.c, (Timeline) this.d);
                return;
        }
    }
}
