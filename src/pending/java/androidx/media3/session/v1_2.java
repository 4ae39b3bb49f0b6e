package androidx.media3.session;

import java.util.List;

/** Runs one of several captured calls, chosen by {@code b}, with the arguments held in the other fields. */
public final class v1_2 implements Runnable {
    public int c;
    public Object d;
    public Object e;
    public Object f;
    public final int b;

    public v1_2(int id) {
        this.b = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // b is fixed at construction. Any value other than 0 or 1 falls to the default branch and
        // casts d to a session task.
        switch (this.b) {
            case 0:
                MediaNotificationManager.a((MediaNotificationManager) this.d, this.c, (MediaSession) this.e, (MediaNotification) this.f);
                return;
            case 1:
                MediaSessionLegacyStub$2.a((MediaSessionLegacyStub$2) this.d, this.c, (List) this.e, (MediaSession.ControllerInfo) this.f);
                return;
            default:
                // c moves to last position here, while cases 0 and 1 pass it second.
                MediaSessionStub.z0((MediaSessionStub.SessionTask) this.d, (MediaSessionImpl) this.e, (MediaSession.ControllerInfo) this.f, this.c);
                return;
        }
    }
}
