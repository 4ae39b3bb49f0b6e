/*
 * SessionTask that casts the session to MediaLibrarySessionImpl and returns the result of
 * MediaSessionStub.E0 for tag 0, or w for any other tag, passing the stored String c first.
 */
package androidx.media3.session;

public final class r2_2 implements MediaSessionStub.SessionTask {
    public final int b;
    public String c;

    public r2_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.b) {
            case 0:
                return MediaSessionStub.E0(this.c, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.w(this.c, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
