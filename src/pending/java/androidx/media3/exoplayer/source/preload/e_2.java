package androidx.media3.exoplayer.source.preload;

/**
 * Runnable whose mode b decides how c is cast: to a DefaultPreloadManager for mode 0, and to a
 * PreCacheHelper otherwise. Either way, c then goes to a static method of that class.
 */
public final class e_2 implements Runnable {
    public final int b;
    public Object c;

    public e_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                DefaultPreloadManager.m((DefaultPreloadManager) this.c);
                return;
            // Any b other than 0 lands here.
            default:
                PreCacheHelper.a((PreCacheHelper) this.c);
                return;
        }
    }
}
