package androidx.media3.exoplayer.source.preload;

/**
 * Runnable that calls one of two static ReleasableExecutorSupplier methods on the stored supplier
 * c, the first for mode 0 and the second for any other mode, so one class can carry either call as
 * a task.
 */
public final class q_2 implements Runnable {
    public final int b;
    public PreCacheHelper.ReleasableExecutorSupplier c;

    public q_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        // Read once up front and used by both branches.
        PreCacheHelper.ReleasableExecutorSupplier releasableExecutorSupplier = this.c;
        switch (i) {
            case 0:
                PreCacheHelper.ReleasableExecutorSupplier.b(releasableExecutorSupplier);
                return;
            default:
                PreCacheHelper.ReleasableExecutorSupplier.a(releasableExecutorSupplier);
                return;
        }
    }
}
