package androidx.media3.session;

/** Holds captured arguments and forwards them to the matching static target. */
public final class x0_2 implements Runnable {
    public MediaControllerImplBase b;
    public int c;

    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are read only when run executes, so they must be set before the runnable is
        // posted.
        MediaControllerImplBase.f1(this.b, this.c);
    }
}
