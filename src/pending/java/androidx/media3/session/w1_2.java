package androidx.media3.session;

/** Runs one of several captured calls, chosen by {@code b}, with the arguments held in the other fields. */
public final class w1_2 implements Runnable {
    public boolean c;
    public Object d;
    public Object e;
    public Object f;
    public final int b;

    public w1_2(int id) {
        this.b = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any id other than 0 runs the default branch. c is the flag in both branches, passed last
        // in one and second in the other.
        switch (this.b) {
            case 0:
                MediaNotificationManager.c((MediaNotificationManager) this.d, (MediaSession) this.e, (MediaNotification) this.f, this.c);
                break;
            default:
                MediaSessionImpl.h((MediaSessionImpl) this.d, this.c, (MediaSession.ControllerInfo) this.e, (Runnable) this.f);
                break;
        }
    }
}
