package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import com.google.common.base.Predicate;

/**
 * Runnable whose three untyped fields are cast according to mode b. In mode 0 they become a period
 * callback, a MediaPeriod and its MediaPeriodId for a static PreloadMediaPeriodCallback method. In
 * mode 1 they become a manager, a MediaItem and a MediaSource, and otherwise a manager, a
 * MediaItem and a Guava Predicate, each for its own static BasePreloadManager method.
 */
public final class s_2 implements Runnable {
    public final int b;
    /**
     * Types are checked only when run executes, so a mismatch with b surfaces then as a
     * ClassCastException.
     */
    public Object c;
    public Object d;
    public Object e;

    public s_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b((PreloadMediaSource.PreloadMediaPeriodCallback) this.c, (MediaPeriod) this.d, (MediaSource.MediaPeriodId) this.e);
                return;
            case 1:
                BasePreloadManager.e((BasePreloadManager) this.c, (MediaItem) this.d, (MediaSource) this.e);
                return;
            default:
                BasePreloadManager.c((BasePreloadManager) this.c, (MediaItem) this.d, (Predicate) this.e);
                return;
        }
    }
}
