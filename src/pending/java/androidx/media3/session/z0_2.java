/*
 * Routes Handler messages to one of two handler targets held in c, selected once by the id in b.
 * Returns the target's result as-is, which Android treats as whether the message was handled.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

/** Hands a message to one of two captured targets, chosen by {@code b}. */
public final class z0_2 implements Handler.Callback {
    public Object c;
    public final int b;

    public z0_2(int id) {
        this.b = id;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // 0 picks the FlushCommandQueueHandler path; every other id picks the legacy
        // ControllerCompatCallback, so c must hold the matching type.
        int mode = this.b;
        Object target = this.c;
        switch (mode) {
            case 0:
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) target, message);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.a((MediaControllerImplLegacy.ControllerCompatCallback) target, message);
        }
    }
}
