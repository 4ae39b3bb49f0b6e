package androidx.media3.exoplayer.source.preload;

/**
 * Keeps b fixed and passes it ahead of each tested status.
 */
public final class k implements s5.o_2 {
    public long b;

    @Override // s5.o_2
    public final boolean apply(Object obj) {
        return DefaultPreloadManager.PreloadMediaSourceControl.e(this.b, (DefaultPreloadManager.PreloadStatus) obj);
    }
}
