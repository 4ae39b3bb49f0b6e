package androidx.media3.session;

/** Holds captured arguments and forwards them to the matching static target. */
public final class z2_2 implements Runnable {
    public MediaSessionStub b;
    public MediaSession.ControllerInfo c;
    public SessionCommand d;
    public MediaSessionImpl e;
    public int f;
    public int g;
    public MediaSessionStub.SessionTask h;

    @Override // java.lang.Runnable
    public final void run() {
        // All seven fields are passed in declaration order. f and g are both ints, so swapping
        // them still compiles.
        MediaSessionStub.i(this.b, this.c, this.d, this.e, this.f, this.g, this.h);
    }
}
