package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

/**
 * Consumer that, for each listener it is given, calls one of two static DownloadCallback methods
 * chosen by b. It passes callback c and d, cast to a MediaItem in mode 0 or to a
 * PreCacheHelper.Task otherwise.
 */
public final class n_2 implements Consumer {
    public final int b;
    public PreCacheHelper.DownloadCallback c;
    /**
     * Must match the type b expects; the cast happens only when accept runs, not when d is set.
     */
    public Object d;

    public n_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.b) {
            case 0:
                PreCacheHelper.DownloadCallback.a(this.c, (MediaItem) this.d, (PreCacheHelper.Listener) obj);
                return;
            default:
                PreCacheHelper.DownloadCallback.e(this.c, (PreCacheHelper.Task) this.d, (PreCacheHelper.Listener) obj);
                return;
        }
    }
}
