package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaPeriod;

/**
 * Runnable that passes the period callback c and MediaPeriod d to one of two static
 * PreloadMediaPeriodCallback methods, the first for mode 0 and the second for any other value of
 * b.
 */
public final class t_2 implements Runnable {
    public final int b;
    public PreloadMediaSource.PreloadMediaPeriodCallback c;
    public MediaPeriod d;

    public t_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.c(this.c, this.d);
                return;
            default:
                PreloadMediaSource.PreloadMediaPeriodCallback.a(this.c, this.d);
                return;
        }
    }
}
