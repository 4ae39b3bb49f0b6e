package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.ListenerSet;

/**
 * Serves two roles through the one field c. As a listener-set event it casts c to a
 * PreloadException and passes it, with each listener, to one of two static BasePreloadManager
 * methods chosen by b. As a ranking-comparator invalidation listener it casts c to a
 * BasePreloadManager and invalidates it. So c must hold the type that matches the role the
 * instance is used in.
 */
public final class c_2 implements ListenerSet.Event, RankingDataComparator.InvalidationListener {
    public final int b;
    public Object c;

    public c_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        // This cast runs before the switch on every invoke, so an instance whose c holds a manager
        // throws ClassCastException here if it is used as an event.
        PreloadException preloadException = (PreloadException) this.c;
        PreloadManagerListener preloadManagerListener = (PreloadManagerListener) obj;
        switch (i) {
            case 0:
                BasePreloadManager.b(preloadException, preloadManagerListener);
                return;
            default:
                BasePreloadManager.g(preloadException, preloadManagerListener);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.source.preload.RankingDataComparator.InvalidationListener
    public final void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) this.c).invalidate();
    }
}
