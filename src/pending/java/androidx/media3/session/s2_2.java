/*
 * SessionTask that casts the session to MediaLibrarySessionImpl and returns MediaSessionStub.h0
 * for tag 0, or q for any other tag. The String c, the ints d and e and the LibraryParams f go in
 * that order, ahead of the session, controller and int supplied at call time.
 */
package androidx.media3.session;

public final class s2_2 implements MediaSessionStub.SessionTask {
    public final int b;
    public int d;
    public int e;
    public String c;
    public MediaLibraryService.LibraryParams f;

    public s2_2(int i) {
        this.b = i;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.b) {
            case 0:
                return MediaSessionStub.h0(this.c, this.d, this.e, this.f, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.q(this.c, this.d, this.e, this.f, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
