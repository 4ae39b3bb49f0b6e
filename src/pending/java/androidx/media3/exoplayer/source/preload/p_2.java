package androidx.media3.exoplayer.source.preload;

/**
 * Runnable that passes the callback c and task d to one of two static DownloadCallback methods
 * chosen by b; any b other than 0 takes the second.
 */
public final class p_2 implements Runnable {
    public final int b;
    public PreCacheHelper.DownloadCallback c;
    public PreCacheHelper.Task d;

    public p_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                PreCacheHelper.DownloadCallback.d(this.c, this.d);
                return;
            default:
                PreCacheHelper.DownloadCallback.g(this.c, this.d);
                return;
        }
    }
}
