/*
 * Binder death callback that hands the controller a to MediaControllerImplBase.w when the process
 * hosting the remote binder dies.
 */
package androidx.media3.session;

import android.os.IBinder;

public final class u0_2 implements IBinder.DeathRecipient {
    public MediaControllerImplBase a;

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        MediaControllerImplBase.w(this.a);
    }
}
