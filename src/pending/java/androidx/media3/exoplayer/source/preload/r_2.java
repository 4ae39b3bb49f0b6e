package androidx.media3.exoplayer.source.preload;

/**
 * Runnable that calls one of three static PreloadMediaSource methods with the stored source c,
 * chosen by whether b is 0, 1 or anything else.
 */
public final class r_2 implements Runnable {
    public final int b;
    public PreloadMediaSource c;

    public r_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        PreloadMediaSource preloadMediaSource = this.c;
        switch (i) {
            case 0:
                PreloadMediaSource.b(preloadMediaSource);
                return;
            case 1:
                PreloadMediaSource.c(preloadMediaSource);
                return;
            // A negative b and any b above 1 both reach this branch.
            default:
                PreloadMediaSource.d(preloadMediaSource);
                return;
        }
    }
}
