package androidx.media3.exoplayer.source.preload;

/**
 * Runnable that calls a static PreCacheHelper method with helper b and the two longs c and d, in
 * that order.
 */
public final class l_2 implements Runnable {
    public PreCacheHelper b;
    public long c;
    public long d;

    @Override // java.lang.Runnable
    public final void run() {
        PreCacheHelper.b(this.b, this.c, this.d);
    }
}
