/*
 * Executor with no thread of its own: execute passes each runnable to a static method of the
 * object in c, chosen by b. The choices are 0 for the controller holder, 1 for the library
 * session, 2 for the notification manager and any other value for a MediaSessionImpl. That method
 * decides where and when the runnable runs.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class n_2 implements Executor {
    // Selects which owner execute() hands the runnable to.
    public final int b;
    public Object c;

    public n_2(int type) {
        this.b = type;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.b) {
            case 0:
                MediaControllerHolder.h((MediaControllerHolder) this.c, runnable);
                break;
            case 1:
                MediaLibrarySessionImpl.U((MediaLibrarySessionImpl) this.c, runnable);
                break;
            case 2:
                MediaNotificationManager.b((MediaNotificationManager) this.c, runnable);
                break;
            default:
                MediaSessionImpl.J((MediaSessionImpl) this.c, runnable);
                break;
        }
    }
}
