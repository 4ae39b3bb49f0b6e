package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

/**
 * Supplier that returns the result of one of three static DefaultPreloadManager.Builder methods
 * chosen by b. It casts c to a LoadControl for 0, a RenderersFactory for 1, or a BandwidthMeter
 * otherwise.
 */
public final class g_2 implements Supplier {
    public final int b;
    /**
     * Must hold the type matching b, or get throws ClassCastException.
     */
    public Object c;

    public g_2(int i) {
        this.b = i;
    }

    @Override // Supplier
    public final Object get() {
        switch (this.b) {
            case 0:
                return DefaultPreloadManager.Builder.c((LoadControl) this.c);
            case 1:
                return DefaultPreloadManager.Builder.e((RenderersFactory) this.c);
            default:
                return DefaultPreloadManager.Builder.b((BandwidthMeter) this.c);
        }
    }
}
