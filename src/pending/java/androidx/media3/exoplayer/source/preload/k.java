package androidx.media3.exoplayer.source.preload;
import com.google.common.base.Predicate;

/**
 * Predicate that passes the stored long b and each tested PreloadStatus, in that order, to a
 * static PreloadMediaSourceControl method.
 */
public final class k implements Predicate {
    public long b;

    @Override // Predicate
    public final boolean apply(Object obj) {
        return DefaultPreloadManager.PreloadMediaSourceControl.e(this.b, (DefaultPreloadManager.PreloadStatus) obj);
    }
}
