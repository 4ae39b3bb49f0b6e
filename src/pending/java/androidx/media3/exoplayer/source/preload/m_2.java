package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.Consumer;

import java.io.IOException;

/**
 * Consumer that, for each PreCacheHelper.Listener it receives, calls one of two static
 * DownloadCallback methods chosen by b. It passes the callback c, the stored IOException d and the
 * listener.
 */
public final class m_2 implements Consumer {
    public final int b;
    public PreCacheHelper.DownloadCallback c;
    /**
     * Passed on exactly as stored, so a null here reaches the delegate as null.
     */
    public IOException d;

    public m_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.b) {
            case 0:
                PreCacheHelper.DownloadCallback.c(this.c, this.d, (PreCacheHelper.Listener) obj);
                return;
            default:
                PreCacheHelper.DownloadCallback.f(this.c, this.d, (PreCacheHelper.Listener) obj);
                return;
        }
    }
}
