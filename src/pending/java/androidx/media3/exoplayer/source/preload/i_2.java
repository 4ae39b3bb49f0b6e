package androidx.media3.exoplayer.source.preload;
import com.google.common.base.Predicate;

/**
 * Predicate on PreloadStatus values that compares the stored status c with the tested one through
 * one of seven static methods chosen by b. Modes 0 to 2 go to PreCacheHelperListener and modes 3
 * and up go to PreloadMediaSourceControl. The stored status is always passed first and the tested
 * one second, so a method that is not symmetric sees them that way round. Any b of 6 or more falls
 * to the last branch.
 */
public final class i_2 implements Predicate {
    public final int b;
    public DefaultPreloadManager.PreloadStatus c;

    public i_2(int i) {
        this.b = i;
    }

    @Override // Predicate
    public final boolean apply(Object obj) {
        int i = this.b;
        DefaultPreloadManager.PreloadStatus preloadStatus = this.c;
        // The input must be a PreloadStatus or this cast throws; c is passed on as stored.
        DefaultPreloadManager.PreloadStatus preloadStatus2 = (DefaultPreloadManager.PreloadStatus) obj;
        switch (i) {
            case 0:
                return DefaultPreloadManager.PreCacheHelperListener.c(preloadStatus, preloadStatus2);
            case 1:
                return DefaultPreloadManager.PreCacheHelperListener.b(preloadStatus, preloadStatus2);
            case 2:
                return DefaultPreloadManager.PreCacheHelperListener.a(preloadStatus, preloadStatus2);
            case 3:
                return DefaultPreloadManager.PreloadMediaSourceControl.c(preloadStatus, preloadStatus2);
            case 4:
                return DefaultPreloadManager.PreloadMediaSourceControl.d(preloadStatus, preloadStatus2);
            case 5:
                return DefaultPreloadManager.PreloadMediaSourceControl.b(preloadStatus, preloadStatus2);
            default:
                return DefaultPreloadManager.PreloadMediaSourceControl.f(preloadStatus, preloadStatus2);
        }
    }
}
