package androidx.media3.exoplayer.source.preload;
import com.google.common.base.Predicate;

/**
 * This Predicate's only state is its mode b. It tests a single PreloadStatus through one of three
 * static methods: two on PreloadMediaSourceControl for modes 0 and 1, and one on
 * DefaultPreloadManager for any other mode.
 */
public final class j_2 implements Predicate {
    public final int b;

    public j_2(int i) {
        this.b = i;
    }

    @Override // Predicate
    public final boolean apply(Object obj) {
        // The cast happens before the switch, so every mode requires a PreloadStatus input.
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) obj;
        switch (this.b) {
            case 0:
                return DefaultPreloadManager.PreloadMediaSourceControl.g(preloadStatus);
            case 1:
                return DefaultPreloadManager.PreloadMediaSourceControl.a(preloadStatus);
            default:
                return DefaultPreloadManager.k(preloadStatus);
        }
    }
}
