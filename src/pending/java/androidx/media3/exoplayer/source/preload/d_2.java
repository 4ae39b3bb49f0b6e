package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.ListenerSet;

/**
 * Listener-set event that, for each listener it is given, calls one of two static
 * BasePreloadManager methods chosen by b. It passes the stored media source holder c and the
 * listener cast to PreloadManagerListener.
 */
public final class d_2 implements ListenerSet.Event {
    public final int b;
    public BasePreloadManager.MediaSourceHolder c;

    public d_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        BasePreloadManager.MediaSourceHolder mediaSourceHolder = this.c;
        // The listener passed in must be a PreloadManagerListener, or this cast throws.
        PreloadManagerListener preloadManagerListener = (PreloadManagerListener) obj;
        switch (i) {
            case 0:
                BasePreloadManager.f(mediaSourceHolder, preloadManagerListener);
                return;
            default:
                BasePreloadManager.d(mediaSourceHolder, preloadManagerListener);
                return;
        }
    }
}
